/*
 * Binds the fragment's rvPlayer field to the rv_video view found in the inflated layout, and
 * clears that field again on unbind.
 */
package com.zendarel.migutv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class TeamPlayerListFragment_ViewBinding implements Unbinder {
  private TeamPlayerListFragment target;

  @UiThread
  public TeamPlayerListFragment_ViewBinding(TeamPlayerListFragment target, View source) {
    this.target = target;

    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvPlayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayerListFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
  }
}
