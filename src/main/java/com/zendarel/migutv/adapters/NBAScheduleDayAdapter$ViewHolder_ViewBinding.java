/*
 * Finds the seven views of a daily schedule item, namely both team logos, both records, the score,
 * the status and the time, and stores them on the holder, then clears them on unbind.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAScheduleDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAScheduleDayAdapter.ViewHolder target;

  public NBAScheduleDayAdapter$ViewHolder_ViewBinding(NBAScheduleDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if its id is absent or the
    // view type does not match.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", SimpleDraweeView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", SimpleDraweeView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The time field is bound to the tv_schedule_time id, so the field name and the id differ
    // here.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NBAScheduleDayAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvScore = null;
    target.ivRight = null;
    target.tvLeft = null;
    target.tvStatus = null;
    target.tvRight = null;
    target.tvTime = null;
  }
}
