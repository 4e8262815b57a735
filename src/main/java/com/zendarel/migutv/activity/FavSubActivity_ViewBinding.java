/*
 * Binds FavSubActivity's three annotated views to the matching ids under a root view and clears
 * them again in unbind. findRequiredViewAsType fails at construction if an id is missing or has
 * the wrong type. unbind throws IllegalStateException on a second call because the first call
 * nulls target.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

public class FavSubActivity_ViewBinding implements Unbinder {
  private FavSubActivity target;

  public FavSubActivity_ViewBinding(FavSubActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FavSubActivity_ViewBinding(FavSubActivity target, View source) {
    this.target = target;

    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTips'", TextView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.main_layout_pager, "field 'vpMain'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    FavSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFav = null;
    target.tvTips = null;
    target.vpMain = null;
  }
}
