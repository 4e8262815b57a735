/*
 * Binds NBATeamDetailActivity's view fields to views found under a root view and clears them
 * again. The one-argument constructor uses the activity window's decor view as that root, and
 * unbind may run only once.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class NBATeamDetailActivity_ViewBinding implements Unbinder {
  private NBATeamDetailActivity target;

  public NBATeamDetailActivity_ViewBinding(NBATeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBATeamDetailActivity_ViewBinding(NBATeamDetailActivity target, View source) {
    this.target = target;

    // ButterKnife throws naming the field if the id is missing or the view has the wrong type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSp = Utils.findRequiredViewAsType(source, R.id.tv_sp, "field 'tvSp'", TextView.class);
    // vLine and vFocus are plain View fields, so no type check is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ivTraiangle = Utils.findRequiredViewAsType(source, R.id.iv_traiangle, "field 'ivTraiangle'", ImageView.class);
    target.vFocus = Utils.findRequiredView(source, R.id.v_focus, "field 'vFocus'");
    target.recyclerViewPlayer = Utils.findRequiredViewAsType(source, R.id.recycler_view_player, "field 'recyclerViewPlayer'", TvRecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", TvRecyclerView.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recycler_view_schedule, "field 'recyclerViewSchedule'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    NBATeamDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.ivLogo = null;
    target.tvInfo = null;
    target.tvSp = null;
    target.vLine = null;
    target.ivTraiangle = null;
    target.vFocus = null;
    target.recyclerViewPlayer = null;
    target.recyclerViewTime = null;
    target.recyclerViewSchedule = null;
  }
}
