/*
 * Connects a VideoClassListAdapter.ViewHolder to the views inside its item layout. The constructor
 * looks up four child views by id and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class VideoClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private  VideoClassListAdapter.ViewHolder target;

  public VideoClassListAdapter$ViewHolder_ViewBinding( VideoClassListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item view or the view found is not of the
    // given type, so the item layout must contain all four ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivYoutube'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_mark, "field 'tvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoClassListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivYoutube = null;
    target.tvVip = null;
  }
}
