/*
 * Connects an NBAHighLightRecyclerAdapter.ViewHolder to its item layout through ButterKnife's
 * Unbinder contract. The constructor assigns the title TextView and the nested TvRecyclerView, and
 * unbind sets both back to null.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class NBAHighLightRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NBAHighLightRecyclerAdapter.ViewHolder target;

  public NBAHighLightRecyclerAdapter$ViewHolder_ViewBinding(NBAHighLightRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleLayoutHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_layout_home_item_title, "field 'tvTitleLayoutHomeItemTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    NBAHighLightRecyclerAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here instead of running twice. In the
    // constructor, findRequiredViewAsType likewise throws when an id is absent or names a view of
    // another type.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLayoutHomeItemTitle = null;
    target.recyclerView = null;
  }
}
