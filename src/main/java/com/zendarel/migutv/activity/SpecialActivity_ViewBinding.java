/*
 * ButterKnife binder that fills SpecialActivity's three @BindView fields from a view tree and
 * nulls them again on unbind.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.widget.DrawableTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  /**
   * Uses the window's decor view as the search root.
   */
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.btnFavoriteCp = Utils.findRequiredViewAsType(source, R.id.btn_favorite_cp, "field 'btnFavoriteCp'", DrawableTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.btnFavoriteCp = null;
    target.recyclerView = null;
  }
}
