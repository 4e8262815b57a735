/*
 * Finds the logo image view of a team-list item and stores it on the holder. unbind nulls it again
 * and throws on a repeated call.
 */
package com.zendarel.migutv.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBATeamListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBATeamListAdapter.ViewHolder target;

  public NBATeamListAdapter$ViewHolder_ViewBinding(NBATeamListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the layout has no SimpleDraweeView with this id, so the failure shows up when
    // the holder is built.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NBATeamListAdapter.ViewHolder target = this.target;
    // Clearing target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
