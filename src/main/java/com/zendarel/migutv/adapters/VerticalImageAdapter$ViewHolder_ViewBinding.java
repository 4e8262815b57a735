/*
 * Wires each view field of a VerticalImageAdapter card holder to its view in the inflated layout,
 * and nulls them all on unbind so the holder stops referring to those views. Two fields have names
 * that differ from their ids: ivYoutube takes iv_source, and tvVip takes tv_vip_mark, which is
 * looked up as an ImageView.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.widget.BlurringView;
import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class VerticalImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerticalImageAdapter.ViewHolder target;

  public VerticalImageAdapter$ViewHolder_ViewBinding(VerticalImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if its id is absent or its view has another type, so the layout
    // must provide all eleven views.
    target.blur_img = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blur_img'", BlurringView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivYoutube = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivYoutube'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_mark, "field 'tvVip'", ImageView.class);
    // v_shadow is looked up without a type check, so any View found under that id satisfies it.
    target.vShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeFocus = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTimeFocus'", TextView.class);
    target.tvNBAStatus = Utils.findRequiredViewAsType(source, R.id.tv_nba_status, "field 'tvNBAStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    VerticalImageAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of re-nulling fields on a
    // holder that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blur_img = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvScore = null;
    target.ivYoutube = null;
    target.tvVip = null;
    target.vShadow = null;
    target.tvTime = null;
    target.tvTimeFocus = null;
    target.tvNBAStatus = null;
  }
}
