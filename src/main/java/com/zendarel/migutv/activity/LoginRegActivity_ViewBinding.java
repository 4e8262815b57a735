/*
 * Binds LoginRegActivity's pager field to the main_layout_pager view under a root view, using the
 * decor view when none is given. A missing or mistyped view makes construction fail, and a second
 * unbind throws IllegalStateException.
 */
package com.zendarel.migutv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

public class LoginRegActivity_ViewBinding implements Unbinder {
  private LoginRegActivity target;

  public LoginRegActivity_ViewBinding(LoginRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginRegActivity_ViewBinding(LoginRegActivity target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.main_layout_pager, "field 'vpMain'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    LoginRegActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
  }
}
