/*
 * Looks up the rank list and the focus-keeping nav list by id in the inflated layout, and assigns
 * them to the fragment's rvRank and rvNav fields. unbind sets both fields back to null.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class TeamRankFragment_ViewBinding implements Unbinder {
  private TeamRankFragment target;

  @UiThread
  public TeamRankFragment_ViewBinding(TeamRankFragment target, View source) {
    this.target = target;

    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.rvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'rvNav'", FocusKeepRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamRankFragment target = this.target;
    // Unbinding twice throws here, since the first call clears target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
    target.rvNav = null;
  }
}
