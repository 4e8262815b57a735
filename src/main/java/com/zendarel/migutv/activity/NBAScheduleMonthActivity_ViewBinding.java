/*
 * Binds the views of an NBA schedule month screen to the activity's fields. Clicks on five of them
 * go to the activity's single onViewClicked: the left and right arrows, the day text, the playoffs
 * text and the playoffs image. The constructor looks each view up by id in the source view, casts
 * it and stores it on the target. The clickable views are also kept in private fields so unbind
 * can remove their listeners. unbind nulls the target's fields and the listeners, and a second
 * call throws IllegalStateException.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.weight.ReSpinner;

public class NBAScheduleMonthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; once it is null, the bindings count as cleared.
   */
  private NBAScheduleMonthActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because the target's matching fields are
   * nulled before that step.
   */
  private View viewivleft;
  private View viewtvday;
  private View viewivright;
  private View viewtvplayoffs;
  private View viewivplayoffs;

  public NBAScheduleMonthActivity_ViewBinding(NBAScheduleMonthActivity target) {
    // The window's decor view is the root searched, so every id must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public NBAScheduleMonthActivity_ViewBinding(final NBAScheduleMonthActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method so a layout mismatch leads straight to its binding.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewivleft = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double press gives one call. onViewClicked tells the five views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewtvday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewivright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playoffs, "field 'tvPlayoffs' and method 'onViewClicked'");
    target.tvPlayoffs = Utils.castView(view, R.id.tv_playoffs, "field 'tvPlayoffs'", TextView.class);
    viewtvplayoffs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", TvRecyclerView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'sp'", ReSpinner.class);
    target.tvSp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'tvSp'", TextView.class);
    // vLine and vFocus are plain View fields, so no cast step is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vFocus = Utils.findRequiredView(source, R.id.v_focus, "field 'vFocus'");
    target.ivTraiangle = Utils.findRequiredViewAsType(source, R.id.iv_traiangle, "field 'ivTraiangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_playoffs, "field 'ivPlayOffs' and method 'onViewClicked'");
    target.ivPlayOffs = Utils.castView(view, R.id.iv_playoffs, "field 'ivPlayOffs'", ImageView.class);
    viewivplayoffs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NBAScheduleMonthActivity target = this.target;
    // A second unbind finds target already null and throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;
    target.tvDay = null;
    target.ivRight = null;
    target.tvPlayoffs = null;
    target.recyclerView = null;
    target.sp = null;
    target.tvSp = null;
    target.vLine = null;
    target.vFocus = null;
    target.ivTraiangle = null;
    target.ivPlayOffs = null;

    // Clearing each listener drops that listener's reference to the activity.
    viewivleft.setOnClickListener(null);
    viewivleft = null;
    viewtvday.setOnClickListener(null);
    viewtvday = null;
    viewivright.setOnClickListener(null);
    viewivright = null;
    viewtvplayoffs.setOnClickListener(null);
    viewtvplayoffs = null;
    viewivplayoffs.setOnClickListener(null);
    viewivplayoffs = null;
  }
}
