/*
 * Binds the three view fields of a HistoryTimeAdapter.ViewHolder by id and nulls them on unbind.
 * The padding and circle fields are plain Views found with findRequiredView, so they need no type
 * check; tvTime must be a TextView under the tv_time_line id.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class HistoryTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryTimeAdapter.ViewHolder target;

  public HistoryTimeAdapter$ViewHolder_ViewBinding(HistoryTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vPaddingLeft = Utils.findRequiredView(source, R.id.v_padding_left, "field 'vPaddingLeft'");
    target.vCircle = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPaddingLeft = null;
    target.vCircle = null;
    target.tvTime = null;
  }
}
