/*
 * Binds the rv_video RecyclerView into an AbstractVideoListFragment and clears it on unbind. The
 * target is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.zendarel.migutv.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class AbstractVideoListFragment_ViewBinding implements Unbinder {
  private AbstractVideoListFragment target;

  public AbstractVideoListFragment_ViewBinding(AbstractVideoListFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no RecyclerView with this id.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbstractVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
