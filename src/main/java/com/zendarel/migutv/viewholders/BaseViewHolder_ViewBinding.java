/*
 * Finds each of the three @BindView views of BaseViewHolder by id inside the source view and
 * assigns it to the holder's package-private field; unbind sets those fields back to null. Every
 * lookup is required, so a missing id or a view of the wrong type throws while the holder is being
 * built.
 */
package com.zendarel.migutv.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class BaseViewHolder_ViewBinding implements Unbinder {
  private BaseViewHolder target;

  @UiThread
  public BaseViewHolder_ViewBinding(BaseViewHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", TvRecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_layout_home_item_title, "field 'mTvTitle'", TextView.class);
    target.mIvColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'mIvColor'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewHolder target = this.target;
    // A second unbind call throws. The target reference is dropped before the fields are cleared,
    // so this object no longer holds the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mIvColor = null;
  }
}
