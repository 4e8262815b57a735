/*
 * Binds the image, time and name views of an NBAHighLightVideoAdapter.ViewHolder through
 * ButterKnife's Unbinder contract. The constructor looks up each id with findRequiredViewAsType,
 * which throws when a view is absent or of a different type. unbind nulls the three fields and
 * throws IllegalStateException on any call after the first.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAHighLightVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAHighLightVideoAdapter.ViewHolder target;

  public NBAHighLightVideoAdapter$ViewHolder_ViewBinding(NBAHighLightVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NBAHighLightVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
