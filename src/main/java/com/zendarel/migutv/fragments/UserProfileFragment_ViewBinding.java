/*
 * Binds a user profile fragment's views into its fields and wires six row layouts to its click
 * handler. The constructor finds each view in source by id, casts it and stores it on the target;
 * for the six rows it also keeps the view here and attaches a debouncing click listener. unbind
 * may run only once, after the constructor.
 */
package com.zendarel.migutv.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * These row views are kept so that unbind can still reach them to remove listeners after the
   * fragment's own fields are nulled.
   */
  private View hisClick;
  private View favClick;
  private View profileClick;
  private View vipClick;
  private View feedbackClick;
  private View setClick;

  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found in source, and puts
    // this description string in the message.
    view = Utils.findRequiredView(source, R.id.ll_his, "field 'llHis' and method 'onViewClicked'");
    // castView fails if the found view is not a LinearLayout, so changing the row's type in the
    // layout breaks binding here.
    target.llHis = (LinearLayout) Utils.castView(view, R.id.ll_his, "field 'llHis'", LinearLayout.class);
    hisClick = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a fast double press calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same onViewClicked with the clicked view, so the fragment has to
        // tell the rows apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'onViewClicked'");
    target.llFav = (LinearLayout) Utils.castView(view, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    favClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onViewClicked'");
    target.llProfile = (LinearLayout) Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    profileClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = (LinearLayout) Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    vipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = (LinearLayout) Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    feedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = (LinearLayout) Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    setClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight views get no listener; each lookup and cast happens in one call, which
    // throws on a missing id or wrong type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivAvatar'", ImageView.class);
    target.ivHis = Utils.findRequiredViewAsType(source, R.id.iv_his, "field 'ivHis'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.ivIpLimit = Utils.findRequiredViewAsType(source, R.id.iv_ip_limit, "field 'ivIpLimit'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // Because this.target is set to null before anything else, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHis = null;
    target.llFav = null;
    target.llProfile = null;
    target.llVip = null;
    target.llFeedback = null;
    target.llSet = null;
    target.tvUserName = null;
    target.ivAvatar = null;
    target.ivHis = null;
    target.ivFav = null;
    target.ivVip = null;
    target.ivFeedback = null;
    target.ivSet = null;
    target.ivIpLimit = null;

    // The anonymous listeners captured the constructor's target parameter, not this field, so
    // removing them is what stops clicks reaching the fragment.
    hisClick.setOnClickListener(null);
    hisClick = null;
    favClick.setOnClickListener(null);
    favClick = null;
    profileClick.setOnClickListener(null);
    profileClick = null;
    vipClick.setOnClickListener(null);
    vipClick = null;
    feedbackClick.setOnClickListener(null);
    feedbackClick = null;
    setClick.setOnClickListener(null);
    setClick = null;
  }
}
