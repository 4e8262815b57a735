/*
 * Connects PlayerRankFragment to its layout. The constructor looks up the two lists by id and
 * stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class PlayerRankFragment_ViewBinding implements Unbinder {
  private PlayerRankFragment target;

  public PlayerRankFragment_ViewBinding(PlayerRankFragment target, View source) {
    this.target = target;

    target.rvRankNav = Utils.findRequiredViewAsType(source, R.id.rv_rank_nav, "field 'rvRankNav'", FocusKeepRecyclerView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayerRankFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRankNav = null;
    target.rvRank = null;
  }
}
