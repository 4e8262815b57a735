/*
 * Binds the fragment's three schedule RecyclerView fields from the inflated view when it is
 * created, and sets them back to null in unbind.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class TeamScheduleFragment_ViewBinding implements Unbinder {
    private TeamScheduleFragment target;

    public TeamScheduleFragment_ViewBinding(TeamScheduleFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class; the exception message names the field.
        target.rvSchedule1 = Utils.findRequiredViewAsType(source, R.id.rv_schedule1, "field 'rvSchedule1'", RecyclerView.class);
        target.rvSchedule2 = Utils.findRequiredViewAsType(source, R.id.rv_schedule2, "field 'rvSchedule2'", RecyclerView.class);
        target.rvTimeNav = Utils.findRequiredViewAsType(source, R.id.rv_time_nav, "field 'rvTimeNav'", FocusKeepRecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamScheduleFragment target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSchedule1 = null;
        target.rvSchedule2 = null;
        target.rvTimeNav = null;
    }
}
