/*
 * Binds the six view fields of a HistoryAdapter.ViewHolder to views looked up by id in the item
 * view, and nulls them all in unbind. Each lookup goes through findRequiredViewAsType, which fails
 * at bind time if the id is absent or the view has the wrong class, so the layout must keep these
 * ids and types.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the fields were already cleared.
   */
  private HistoryAdapter.ViewHolder target;

  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout view under iv_img must be a FixedWHRatioImageView, not just any ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvProgressPer = Utils.findRequiredViewAsType(source, R.id.tv_progress_per, "field 'tvProgressPer'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvProgress = null;
    target.tvProgressPer = null;
    target.ivSelected = null;
    target.seekBar = null;
  }
}
