/*
 * Ties each of DoubleTimeActivity's eight view fields to its view id in the layout and sets all of
 * them back to null on unbind. Every id is required: findRequiredViewAsType throws if the view is
 * missing or of another type, and the "field" string names the field in that error. So a layout
 * change that drops or retypes one of these views makes binding fail at startup.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class DoubleTimeActivity_ViewBinding implements Unbinder {
  private DoubleTimeActivity target;

  public DoubleTimeActivity_ViewBinding(DoubleTimeActivity target) {
    // The default source is the activity window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleTimeActivity_ViewBinding(DoubleTimeActivity target, View source) {
    this.target = target;

    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvTimeArea1 = Utils.findRequiredViewAsType(source, R.id.tv_time_area1, "field 'tvTimeArea1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.llTime1 = Utils.findRequiredViewAsType(source, R.id.ll_time1, "field 'llTime1'", LinearLayout.class);
    target.tvTimeArea2 = Utils.findRequiredViewAsType(source, R.id.tv_time_area2, "field 'tvTimeArea2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.llTime2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'llTime2'", LinearLayout.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DoubleTimeActivity target = this.target;
    // A second unbind fails here, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSwitch = null;
    target.tvTimeArea1 = null;
    target.tvTime1 = null;
    target.llTime1 = null;
    target.tvTimeArea2 = null;
    target.tvTime2 = null;
    target.llTime2 = null;
    target.btnUpdate = null;
  }
}
