/*
 * Connects a VideoClassNavAdapter.ViewHolder to its item view by looking up the tv_name TextView
 * in the constructor and clearing that field in unbind. unbind throws on a second call because
 * target is already null.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class VideoClassNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private  VideoClassNavAdapter.ViewHolder target;

  public VideoClassNavAdapter$ViewHolder_ViewBinding( VideoClassNavAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoClassNavAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
