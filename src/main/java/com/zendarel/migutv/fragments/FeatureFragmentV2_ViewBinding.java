/*
 * Connects FeatureFragmentV2's view fields to the views in its inflated layout, and later releases
 * them. The constructor looks up each id under source and assigns the view to the matching field.
 * It fails when a required view is missing or has another type. unbind nulls the same fields so
 * the fragment no longer holds references to the views.
 */
package com.zendarel.migutv.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FeatureFragmentV2_ViewBinding implements Unbinder {
  private FeatureFragmentV2 target;

  @UiThread
  public FeatureFragmentV2_ViewBinding(FeatureFragmentV2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", TvRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHimg = Utils.findRequiredViewAsType(source, R.id.iv_himg, "field 'ivHimg'", SimpleDraweeView.class);
    target.tvHteam = Utils.findRequiredViewAsType(source, R.id.tv_hteam, "field 'tvHteam'", TextView.class);
    // The layout ids tv_date1 and tv_time1 feed tvDate and tvTime; the card-level tv_time used in
    // setItemViewFocus is a different id.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime'", TextView.class);
    target.ivVimg = Utils.findRequiredViewAsType(source, R.id.iv_vimg, "field 'ivVimg'", SimpleDraweeView.class);
    target.tvVteam = Utils.findRequiredViewAsType(source, R.id.tv_vteam, "field 'tvVteam'", TextView.class);
    target.llNba = Utils.findRequiredViewAsType(source, R.id.ll_nba, "field 'llNba'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureFragmentV2 target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBg = null;
    target.tvActor = null;
    target.tvType = null;
    target.tvDesc = null;
    target.tvName = null;
    target.ivHimg = null;
    target.tvHteam = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.ivVimg = null;
    target.tvVteam = null;
    target.llNba = null;
  }
}
