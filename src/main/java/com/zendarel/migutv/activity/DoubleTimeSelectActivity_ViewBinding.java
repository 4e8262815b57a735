/*
 * Ties DoubleTimeSelectActivity's recyclerTime and btnAdd fields to R.id.recycler_time and
 * R.id.btn_add, and sets both back to null on unbind. Both views are required, so binding throws
 * if either is missing from the layout or has another type.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class DoubleTimeSelectActivity_ViewBinding implements Unbinder {
  private DoubleTimeSelectActivity target;

  public DoubleTimeSelectActivity_ViewBinding(DoubleTimeSelectActivity target) {
    // The default source is the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleTimeSelectActivity_ViewBinding(DoubleTimeSelectActivity target, View source) {
    this.target = target;

    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", TvRecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    DoubleTimeSelectActivity target = this.target;
    // A second unbind fails here, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTime = null;
    target.btnAdd = null;
  }
}
