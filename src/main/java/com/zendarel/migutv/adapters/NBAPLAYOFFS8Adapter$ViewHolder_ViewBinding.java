/*
 * Connects each view field of the playoff bracket cell holder to its view inside the inflated item
 * layout, and later clears those fields again. The constructor fills all twelve fields on the
 * holder passed in, while unbind empties them and may succeed only once per binding object.
 */
package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

public class NBAPLAYOFFS8Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private NBAPLAYOFFS8Adapter.ViewHolder target;

  public NBAPLAYOFFS8Adapter$ViewHolder_ViewBinding(NBAPLAYOFFS8Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the result; if the id is absent or
    // the view has another type, ButterKnife throws an exception whose message contains the quoted
    // field description.
    target.tvNameUp = Utils.findRequiredViewAsType(source, R.id.tv_name_up, "field 'tvNameUp'", TextView.class);
    target.ivLogoUp = Utils.findRequiredViewAsType(source, R.id.iv_logo_up, "field 'ivLogoUp'", SimpleDraweeView.class);
    target.ivLogoDown = Utils.findRequiredViewAsType(source, R.id.iv_logo_down, "field 'ivLogoDown'", SimpleDraweeView.class);
    target.tvNameDown = Utils.findRequiredViewAsType(source, R.id.tv_name_down, "field 'tvNameDown'", TextView.class);
    // The five line views are only used for their background colour, so they need no cast and stay
    // plain View fields.
    target.vLineUp = Utils.findRequiredView(source, R.id.v_line_up, "field 'vLineUp'");
    target.vLineUpRight = Utils.findRequiredView(source, R.id.v_line_up_right, "field 'vLineUpRight'");
    target.vLineDown = Utils.findRequiredView(source, R.id.v_line_down, "field 'vLineDown'");
    target.vLineDownRight = Utils.findRequiredView(source, R.id.v_line_down_right, "field 'vLineDownRight'");
    target.vLineCenter = Utils.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNameCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_center, "field 'tvNameCenter'", TextView.class);
    target.ivLogoCenter = Utils.findRequiredViewAsType(source, R.id.iv_logo_center, "field 'ivLogoCenter'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NBAPLAYOFFS8Adapter.ViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to its views, so later use of the holder
    // would meet null fields.
    target.tvNameUp = null;
    target.ivLogoUp = null;
    target.ivLogoDown = null;
    target.tvNameDown = null;
    target.vLineUp = null;
    target.vLineUpRight = null;
    target.vLineDown = null;
    target.vLineDownRight = null;
    target.vLineCenter = null;
    target.tvScore = null;
    target.tvNameCenter = null;
    target.ivLogoCenter = null;
  }
}
