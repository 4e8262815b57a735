/*
 * Fills NBATeamRankFragment's tvTitle and rvRank from the given root view, and
 * findRequiredViewAsType fails if either id is missing or has the wrong type; unbind nulls both
 * fields.
 */
package com.zendarel.migutv.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class NBATeamRankFragment_ViewBinding implements Unbinder {
  private NBATeamRankFragment target;

  public NBATeamRankFragment_ViewBinding(NBATeamRankFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvRank'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    NBATeamRankFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRank = null;
  }
}
