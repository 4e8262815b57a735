/*
 * Looks up the three views of a month-schedule cell in the given root view and stores them on the
 * holder's fields. unbind later nulls those fields and may be called only once.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class NBAScheduleMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAScheduleMonthAdapter.ViewHolder target;

  public NBAScheduleMonthAdapter$ViewHolder_ViewBinding(NBAScheduleMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails when the holder is built, not later during binding.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NBAScheduleMonthAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind call throw here and drops this object's reference
    // to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvGame = null;
    target.rlItem = null;
  }
}
