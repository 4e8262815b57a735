/*
 * Looks up ivNBA and llContainer by id in the inflated view and assigns them to the fragment, then
 * sets both back to null on unbind. A missing view or a wrong type makes findRequiredViewAsType
 * throw while binding.
 */
package com.zendarel.migutv.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class VideoClassNBAFragment_ViewBinding implements Unbinder {
  private VideoClassNBAFragment target;

  public VideoClassNBAFragment_ViewBinding(VideoClassNBAFragment target, View source) {
    this.target = target;

    target.ivNBA = Utils.findRequiredViewAsType(source, R.id.iv_nba, "field 'ivNBA'", SimpleDraweeView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoClassNBAFragment target = this.target;
    // Nulling target before the fields are cleared means a repeated unbind fails here with
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNBA = null;
    target.llContainer = null;
  }
}
