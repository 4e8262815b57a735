/*
 * Butterknife binding for FavLookAdapter.ViewHolder. The constructor finds iv_img as a
 * FixedWHRatioImageView, tv_name and iv_selected in the row view, and it fails if any of them is
 * missing or has the wrong type. unbind clears the three fields and drops the target.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class FavLookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavLookAdapter.ViewHolder target;

  public FavLookAdapter$ViewHolder_ViewBinding(FavLookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", FixedWHRatioImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavLookAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.ivSelected = null;
  }
}
