/*
 * Binds HistoryActivity's tip text, two recycler views and two buttons under a root view. It
 * routes clicks on both buttons to onViewClicked through ButterKnife's debouncing listener. The
 * button views are kept in fields so unbind can remove their listeners. unbind nulls the
 * activity's fields and throws IllegalStateException on a second call.
 */
package com.zendarel.migutv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View btnAllView;
  private View btnDelView;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTips'", TextView.class);
    target.rvHisTime = Utils.findRequiredViewAsType(source, R.id.rv_his_time, "field 'rvHisTime'", RecyclerView.class);
    target.rvHis = Utils.findRequiredViewAsType(source, R.id.rv_his, "field 'rvHis'", TvRecyclerView.class);
    View view;
    // The view is first found untyped so the same instance serves both the cast field and the
    // click listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", Button.class);
    btnAllView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.rvHisTime = null;
    target.rvHis = null;
    target.btnAll = null;
    target.btnDel = null;

    // Removing the listeners keeps clicks from reaching the activity after its fields have been
    // cleared.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
