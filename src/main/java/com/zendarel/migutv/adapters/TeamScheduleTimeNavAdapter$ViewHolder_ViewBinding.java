/*
 * Wires a TeamScheduleTimeNavAdapter row holder's tvName field to the tv_name TextView in its item
 * view, and detaches it again on unbind.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class TeamScheduleTimeNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamScheduleTimeNavAdapter.ViewHolder target;

  public TeamScheduleTimeNavAdapter$ViewHolder_ViewBinding(TeamScheduleTimeNavAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks tv_name or the view there is not a TextView, so a broken layout
    // fails when the holder is built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamScheduleTimeNavAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
