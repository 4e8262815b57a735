/*
 * Binds the five connector line views and the score TextView of an
 * NBAPLAYOFFS16LineAdapter.ViewHolder through ButterKnife's Unbinder. The lines are fetched with
 * findRequiredView as plain Views. The score is fetched with findRequiredViewAsType, so a
 * non-TextView fails when the holder binds, and any missing id throws. unbind nulls all six fields
 * once and throws IllegalStateException when repeated.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class NBAPLAYOFFS16LineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAPLAYOFFS16LineAdapter.ViewHolder target;

  public NBAPLAYOFFS16LineAdapter$ViewHolder_ViewBinding(NBAPLAYOFFS16LineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vLineCenter = Utils.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
    target.vLineUp = Utils.findRequiredView(source, R.id.v_line_up, "field 'vLineUp'");
    target.vLineUpRight = Utils.findRequiredView(source, R.id.v_line_up_right, "field 'vLineUpRight'");
    target.vLineDown = Utils.findRequiredView(source, R.id.v_line_down, "field 'vLineDown'");
    target.vLineDownRight = Utils.findRequiredView(source, R.id.v_line_down_right, "field 'vLineDownRight'");
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    NBAPLAYOFFS16LineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLineCenter = null;
    target.vLineUp = null;
    target.vLineUpRight = null;
    target.vLineDown = null;
    target.vLineDownRight = null;
    target.tvScore = null;
  }
}
