/*
 * Binds the list activity's three view fields by id and clears them again on unbind; the
 * one-argument constructor looks the views up under the activity window's decor view.
 */
package com.zendarel.migutv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class NBATeamListActivity_ViewBinding implements Unbinder {
  private NBATeamListActivity target;

  public NBATeamListActivity_ViewBinding(NBATeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBATeamListActivity_ViewBinding(NBATeamListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", TvRecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", TvRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NBATeamListActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewRight = null;
    target.ivBg = null;
  }
}
