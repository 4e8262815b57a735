/*
 * Finds the single name text view of a time-list item and stores it on the holder. unbind clears
 * it and may run only once.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class NBATeamDetailTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBATeamDetailTimeAdapter.ViewHolder target;

  public NBATeamDetailTimeAdapter$ViewHolder_ViewBinding(NBATeamDetailTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws at holder creation if the layout lacks a TextView with this id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NBATeamDetailTimeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
