/*
 * Binds ViewHolderScheduleV2's rvScore to the RecyclerView with id rv_score, throwing if it is
 * missing or of another type; unbind nulls the field, and calling it a second time throws
 * IllegalStateException.
 */
package com.zendarel.migutv.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class ViewHolderScheduleV2_ViewBinding implements Unbinder {
    private ViewHolderScheduleV2 target;

    public ViewHolderScheduleV2_ViewBinding(ViewHolderScheduleV2 target, View source) {
        this.target = target;

        target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ViewHolderScheduleV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvScore = null;
    }
}
