/*
 * Connects a ScheduleAdapter.TitleViewHolder to its row view. The constructor stores the tv_name
 * view in the holder's only field, and unbind clears both that field and this binding's reference.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class ScheduleAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private ScheduleAdapter.TitleViewHolder target;

    public ScheduleAdapter$TitleViewHolder_ViewBinding(ScheduleAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleAdapter.TitleViewHolder target = this.target;
        // A repeated unbind finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
