/*
 * Looks up the nine views of a standings row and stores them on the holder: a logo, six text
 * cells, the row container and a separator. unbind nulls all nine fields and may run only once.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBATeamRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBATeamRankAdapter.ViewHolder target;

  public NBATeamRankAdapter$ViewHolder_ViewBinding(NBATeamRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has another type. The whole row
    // therefore fails as soon as the holder is built if the layout does not match.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvLos = Utils.findRequiredViewAsType(source, R.id.tv_los, "field 'tvLos'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvWinStreak = Utils.findRequiredViewAsType(source, R.id.tv_win_streak, "field 'tvWinStreak'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The separator is fetched with findRequiredView, which does no type check, because the holder
    // declares it as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    NBATeamRankAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvWin = null;
    target.tvLos = null;
    target.tvWinRate = null;
    target.tvWinStreak = null;
    target.llContainer = null;
    target.vLine = null;
  }
}
