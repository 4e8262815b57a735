/*
 * Wires the five view fields of a VideoClassGameListAdapter holder to their views, and nulls them
 * on unbind so the holder stops referring to the row's views. As in the other card holders,
 * ivYoutube comes from iv_source and tvVip from tv_vip_mark, which is looked up as an ImageView.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class VideoClassGameListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoClassGameListAdapter.ViewHolder target;

  public VideoClassGameListAdapter$ViewHolder_ViewBinding(VideoClassGameListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or holds another view type, so the layout must supply
    // all five views.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivYoutube'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_mark, "field 'tvVip'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoClassGameListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivYoutube = null;
    target.tvVip = null;
  }
}
