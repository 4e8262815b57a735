/*
 * Binds the tv_name TextView and the v_blue marker view of a TeamRoundNavAdapter.ViewHolder when
 * constructed with the holder and its item view, and clears both on unbind.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class TeamRoundNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamRoundNavAdapter.ViewHolder target;

  public TeamRoundNavAdapter$ViewHolder_ViewBinding(TeamRoundNavAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // v_blue is looked up as a plain View, so any view class with that id is accepted.
    target.vBlue = Utils.findRequiredView(source, R.id.v_blue, "field 'vBlue'");
  }

  @Override
  public void unbind() {
    TeamRoundNavAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvName = null;
    target.vBlue = null;
  }
}
