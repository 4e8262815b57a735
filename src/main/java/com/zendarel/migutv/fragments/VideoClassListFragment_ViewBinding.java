/*
 * Connects the fragment's rvVideo field to the view with id list and clears it again on unbind.
 * findRequiredViewAsType throws if that view is missing or is not a TvRecyclerView. unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.zendarel.migutv.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class VideoClassListFragment_ViewBinding implements Unbinder {
  private VideoClassListFragment target;

  public VideoClassListFragment_ViewBinding(VideoClassListFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvVideo'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoClassListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
