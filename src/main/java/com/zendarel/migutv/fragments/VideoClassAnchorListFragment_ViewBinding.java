/*
 * Binds the list view of the anchor list fragment on construction and clears it on unbind. unbind
 * may run only once.
 */
package com.zendarel.migutv.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class VideoClassAnchorListFragment_ViewBinding implements Unbinder {
  private VideoClassAnchorListFragment target;

  public VideoClassAnchorListFragment_ViewBinding(VideoClassAnchorListFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TvRecyclerView.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvVideo'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoClassAnchorListFragment target = this.target;
    // Nulling this.target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
