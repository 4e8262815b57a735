/*
 * Connects a PlayerRankNavAdapter.ViewHolder to its name text and triangle image, and releases
 * them. The constructor requires both ids in the item view and throws if either is missing.
 * unbind() may run once; it leaves both fields null, and a second call throws.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class PlayerRankNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerRankNavAdapter.ViewHolder target;

  public PlayerRankNavAdapter$ViewHolder_ViewBinding(PlayerRankNavAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerRankNavAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivTriangle = null;
  }
}
