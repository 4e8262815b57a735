/*
 * Looks up the avatar image and position text of a player item and assigns them to the holder's
 * fields, and clears those fields again on unbind.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAPlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAPlayerAdapter.ViewHolder target;

  public NBAPlayerAdapter$ViewHolder_ViewBinding(NBAPlayerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    // If either id is missing or has the wrong type, ButterKnife throws naming the quoted field.
    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvPostion'", TextView.class);
  }

  @Override
  public void unbind() {
    NBAPlayerAdapter.ViewHolder target = this.target;
    // Repeated unbind fails because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPostion = null;
  }
}
