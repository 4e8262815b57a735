/*
 * Ties CBAActivity's rvNav field to the R.id.rv_nav view, and unbind sets that field back to null.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class CBAActivity_ViewBinding implements Unbinder {
  private CBAActivity target;

  public CBAActivity_ViewBinding(CBAActivity target) {
    // By default views are looked up under the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CBAActivity_ViewBinding(CBAActivity target, View source) {
    this.target = target;

    target.rvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'rvNav'", FocusKeepRecyclerView.class);
  }

  @Override
  public void unbind() {
    CBAActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNav = null;
  }
}
