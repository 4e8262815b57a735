/*
 * Connects LoginSelectActivity's @BindView fields to views found under a root view and routes
 * clicks on ll_mobile and ll_tv to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind reverses this by clearing every bound field and removing both
 * click listeners; a second call throws IllegalStateException.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class LoginSelectActivity_ViewBinding implements Unbinder {
  private LoginSelectActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View llMobileView;
  private View llTvView;

  public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted
    // description is used in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onViewClicked'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double press does not start the
    // target screen or logout task twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tv, "field 'llTv' and method 'onViewClicked'");
    target.llTv = Utils.castView(view, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    llTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCustomService = Utils.findRequiredViewAsType(source, R.id.ll_custom_service, "field 'llCustomService'", LinearLayout.class);
    target.imgMobile = Utils.findRequiredViewAsType(source, R.id.img_mobile, "field 'imgMobile'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.imgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'imgTv'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginSelectActivity target = this.target;
    // A cleared target marks bindings as already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvExp = null;
    target.llProfile = null;
    target.llMobile = null;
    target.llTv = null;
    target.llCustomService = null;
    target.imgMobile = null;
    target.tvMobile = null;
    target.imgTv = null;
    target.ivHeader = null;
    target.tvTv = null;

    // The stored views are used here because the activity fields pointing to the same views were
    // nulled above.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llTvView.setOnClickListener(null);
    llTvView = null;
  }
}
