/*
 * Binds NBAHomeActivity's annotated fields to layout views and routes clicks on the five first-row
 * images to onViewClicked, as ButterKnife's Unbinder form expects. The constructor looks views up
 * by id under the given root, so the activity's content view must be set first. unbind reverses
 * the work by clearing the fields and click listeners, and may run only once.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private NBAHomeActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewSchedule;

  private View viewHighlights;

  private View viewTeam;

  private View viewRank;

  private View viewVip;

  /**
   * The window's decor view is the search root, which covers the whole activity layout.
   */
  public NBAHomeActivity_ViewBinding(NBAHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBAHomeActivity_ViewBinding(final NBAHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and method in its message;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_schedule, "field 'ivSchedule' and method 'onViewClicked'");
    target.ivSchedule = Utils.castView(view, R.id.iv_schedule, "field 'ivSchedule'", ImageView.class);
    viewSchedule = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double press opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_highlights, "field 'ivHL' and method 'onViewClicked'");
    target.ivHL = Utils.castView(view, R.id.iv_highlights, "field 'ivHL'", ImageView.class);
    viewHighlights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_team, "field 'ivTeam' and method 'onViewClicked'");
    target.ivTeam = Utils.castView(view, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    viewTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views take no clicks, so they are only found and type-checked, with no kept reference
    // for unbind.
    target.ivSchedule2 = Utils.findRequiredViewAsType(source, R.id.iv_schedule2, "field 'ivSchedule2'", ImageView.class);
    target.ivHL2 = Utils.findRequiredViewAsType(source, R.id.iv_highlights2, "field 'ivHL2'", ImageView.class);
    target.ivTeam2 = Utils.findRequiredViewAsType(source, R.id.iv_team2, "field 'ivTeam2'", ImageView.class);
    target.ivRank2 = Utils.findRequiredViewAsType(source, R.id.iv_rank2, "field 'ivRank2'", ImageView.class);
    target.ivVip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'ivVip2'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NBAHomeActivity target = this.target;
    // A second call fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // lottieView is not bound here, so it is not cleared either.
    target.ivSchedule = null;
    target.ivHL = null;
    target.ivTeam = null;
    target.ivRank = null;
    target.ivVip = null;
    target.ivSchedule2 = null;
    target.ivHL2 = null;
    target.ivTeam2 = null;
    target.ivRank2 = null;
    target.ivVip2 = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.llBottom = null;
    target.ivBg = null;
    target.videoView = null;
    target.ivBlack = null;

    // Removing the listeners drops each view's reference to the activity through the anonymous
    // click handlers.
    viewSchedule.setOnClickListener(null);
    viewSchedule = null;
    viewHighlights.setOnClickListener(null);
    viewHighlights = null;
    viewTeam.setOnClickListener(null);
    viewTeam = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
  }
}
