/*
 * Binds the five view fields of a FeatureImgAdapter.ViewHolder to views looked up by id in the
 * item view, and nulls them again in unbind. The constructor must run before the holder's fields
 * are used; unbind can run only once per binding.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class FeatureImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; it is set to null on unbind, which marks this
   * binding as spent.
   */
  private FeatureImgAdapter.ViewHolder target;

  public FeatureImgAdapter$ViewHolder_ViewBinding(FeatureImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    // The ivYoutube field is bound to the iv_source id, so the layout must hold an ImageView under
    // that id.
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivYoutube'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_mark, "field 'tvVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeatureImgAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivYoutube = null;
    target.tvVip = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
