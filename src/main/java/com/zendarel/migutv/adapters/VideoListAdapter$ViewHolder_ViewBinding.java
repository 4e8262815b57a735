/*
 * Connects a VideoListAdapter.ViewHolder to its item view. The constructor looks up the image, its
 * wrapping LinearLayout, the name, title and description TextViews and the title LinearLayout by
 * id, and unbind clears all six fields.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private  VideoListAdapter.ViewHolder target;

  public VideoListAdapter$ViewHolder_ViewBinding( VideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both layouts that VideoListAdapter.getLayoutId can return must hold all six ids with these
    // types, because each lookup throws otherwise.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.llIv = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llTitle = null;
  }
}
