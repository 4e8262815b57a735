/*
 * Binds the single tv_name TextView of a ScheduleNavAdapter.ViewHolder when constructed with the
 * holder and its item view, and clears that field again on unbind.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class ScheduleNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleNavAdapter.ViewHolder target;

  public ScheduleNavAdapter$ViewHolder_ViewBinding(ScheduleNavAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleNavAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second unbind call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
