/*
 * Wires a VideoClassAnchorListAdapter holder's ivImg to the iv_img SimpleDraweeView and its tvName
 * to the tv_name TextView, and nulls both on unbind.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class VideoClassAnchorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoClassAnchorListAdapter.ViewHolder target;

  public VideoClassAnchorListAdapter$ViewHolder_ViewBinding(
      VideoClassAnchorListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds a different view type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoClassAnchorListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
  }
}
