/*
 * Looks up the score text, logo image and name text of a team-schedule row and stores them on the
 * holder. unbind clears them and throws if it is called a second time.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAScheduleTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAScheduleTeamAdapter.ViewHolder target;

  public NBAScheduleTeamAdapter$ViewHolder_ViewBinding(NBAScheduleTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested type, so a broken
    // layout fails when the holder is created.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NBAScheduleTeamAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any repeated unbind call throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.ivLogo = null;
    target.tvName = null;
  }
}
