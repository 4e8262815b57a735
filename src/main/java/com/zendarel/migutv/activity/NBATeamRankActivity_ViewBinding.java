/*
 * Binds the rank activity's pager field by id, using the window decor view when no root is given,
 * and clears it on unbind.
 */
package com.zendarel.migutv.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

public class NBATeamRankActivity_ViewBinding implements Unbinder {
  private NBATeamRankActivity target;

  public NBATeamRankActivity_ViewBinding(NBATeamRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBATeamRankActivity_ViewBinding(NBATeamRankActivity target, View source) {
    this.target = target;

    // Throws if main_layout_pager is missing or is not an UltraViewPager.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.main_layout_pager, "field 'vpMain'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    NBATeamRankActivity target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
  }
}
