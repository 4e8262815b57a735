/*
 * Connects a PlayerListAdapter.ViewHolder to the image, container and name views of one list item,
 * and later releases them. The constructor fills the holder's three fields from the item view, and
 * unbind() may then run once to null them.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class PlayerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerListAdapter.ViewHolder target;

  public PlayerListAdapter$ViewHolder_ViewBinding(PlayerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing from the item layout or
    // belongs to a view of another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields is what makes a second unbind() fail the check
    // above.
    this.target = null;

    target.ivImg = null;
    target.llIv = null;
    target.tvName = null;
  }
}
