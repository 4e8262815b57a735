/*
 * Butterknife binding for DoubleTimeSelectAdapter.ViewHolder. The constructor finds tv_name and
 * iv_selected in the row view and stores them in the holder's fields, and it fails if either view
 * is missing or has the wrong type. unbind clears those fields and drops the target.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

public class DoubleTimeSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoubleTimeSelectAdapter.ViewHolder target;

  public DoubleTimeSelectAdapter$ViewHolder_ViewBinding(DoubleTimeSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoubleTimeSelectAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelected = null;
  }
}
