/*
 * Binds the rv_score RecyclerView into a CBAScheduleFragment and throws if the layout lacks a view
 * with that id. It clears the field on unbind, and because the target is nulled on the first call,
 * unbinding twice throws IllegalStateException.
 */
package com.zendarel.migutv.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class CBAScheduleFragment_ViewBinding implements Unbinder {
  private CBAScheduleFragment target;

  public CBAScheduleFragment_ViewBinding(CBAScheduleFragment target, View source) {
    this.target = target;

    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CBAScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScore = null;
  }
}
