/*
 * Ties CBAScheduleActivity's rvNav field to the R.id.rv_nav view, which must exist in its layout,
 * and unbind sets that field back to null.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class CBAScheduleActivity_ViewBinding implements Unbinder {
  private CBAScheduleActivity target;

  public CBAScheduleActivity_ViewBinding(CBAScheduleActivity target) {
    // The default source is the activity window's decor view, so the layout must already be set as
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CBAScheduleActivity_ViewBinding(CBAScheduleActivity target, View source) {
    this.target = target;

    target.rvNav = Utils.findRequiredViewAsType(source, R.id.rv_nav, "field 'rvNav'", FocusKeepRecyclerView.class);
  }

  @Override
  public void unbind() {
    CBAScheduleActivity target = this.target;
    // Calling unbind twice fails here, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNav = null;
  }
}
