/*
 * Binds the four views of a SearchVideoAdapter.ViewHolder when constructed with the holder and its
 * item view: the thumbnail, title, VIP mark and source icon. Each lookup is required and typed, so
 * a layout missing one of these ids or holding the wrong view class fails here. unbind nulls all
 * four fields.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class SearchVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchVideoAdapter.ViewHolder target;

  public SearchVideoAdapter$ViewHolder_ViewBinding(SearchVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_mark, "field 'tvVip'", ImageView.class);
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivYoutube'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchVideoAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvVip = null;
    target.ivYoutube = null;
  }
}
