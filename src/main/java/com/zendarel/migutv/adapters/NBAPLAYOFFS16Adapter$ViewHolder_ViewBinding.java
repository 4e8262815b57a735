/*
 * Links an NBAPLAYOFFS16Adapter.ViewHolder to its team name TextView and logo SimpleDraweeView
 * through ButterKnife's Unbinder. Lookups throw when an id is missing from the item layout. unbind
 * clears both fields once and throws IllegalStateException if it is called again.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAPLAYOFFS16Adapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAPLAYOFFS16Adapter.ViewHolder target;

  public NBAPLAYOFFS16Adapter$ViewHolder_ViewBinding(NBAPLAYOFFS16Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NBAPLAYOFFS16Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivLogo = null;
  }
}
