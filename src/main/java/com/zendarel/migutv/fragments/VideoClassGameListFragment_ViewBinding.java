/*
 * Binds the game list fragment's list view in the constructor and releases it in unbind. unbind
 * may run only once.
 */
package com.zendarel.migutv.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class VideoClassGameListFragment_ViewBinding implements Unbinder {
  private VideoClassGameListFragment target;

  public VideoClassGameListFragment_ViewBinding(VideoClassGameListFragment target, View source) {
    this.target = target;

    // Throws if R.id.list is absent or is not a TvRecyclerView.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvVideo'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoClassGameListFragment target = this.target;
    // Because target is cleared before the fields, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
