/*
 * Binds the nine views of a TeamRankAdapter.ViewHolder when constructed with the holder and its
 * item view: the team logo and eight text fields for rank, name, wins, losses, win rate, home
 * wins, home losses and win streak. The lookups are required and typed, so a layout missing any of
 * these ids, or holding another view class under one, fails while the holder is built. unbind
 * nulls every field, so the views cannot be used again after it.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class TeamRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamRankAdapter.ViewHolder target;

  public TeamRankAdapter$ViewHolder_ViewBinding(TeamRankAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each description string names the holder field, so a lookup failure points to the field that
    // could not be filled.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvLos = Utils.findRequiredViewAsType(source, R.id.tv_los, "field 'tvLos'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.tvMainWin = Utils.findRequiredViewAsType(source, R.id.tv_main_win, "field 'tvMainWin'", TextView.class);
    target.tvMainLos = Utils.findRequiredViewAsType(source, R.id.tv_main_los, "field 'tvMainLos'", TextView.class);
    target.tvWinStreak = Utils.findRequiredViewAsType(source, R.id.tv_win_streak, "field 'tvWinStreak'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamRankAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; the next one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvWin = null;
    target.tvLos = null;
    target.tvWinRate = null;
    target.tvMainWin = null;
    target.tvMainLos = null;
    target.tvWinStreak = null;
  }
}
