/*
 * Looks up the views of a playoffs bracket screen in a root view, stores each one in a field of
 * the target activity, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so the content view must already be set when it
 * runs. Every lookup is required: a missing id or a view of the wrong type makes the constructor
 * throw, and the message names the field. The binding keeps its own reference to the target, so
 * unbind works once and a second call throws.
 */
package com.zendarel.migutv.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class NBAPLAYOFFSActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here is how a second unbind is detected.
   */
  private NBAPLAYOFFSActivity target;

  /**
   * Searches the whole window hierarchy, so it only finds the views once the activity's layout is
   * attached.
   */
  public NBAPLAYOFFSActivity_ViewBinding(NBAPLAYOFFSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is found in source by resource id; the quoted field description is used only in the
   * exception message when a lookup fails.
   */
  public NBAPLAYOFFSActivity_ViewBinding(NBAPLAYOFFSActivity target, View source) {
    this.target = target;

    // The six lists, the three logos and the text fields are type-checked against the given class
    // before assignment, so a layout change to another view type fails here rather than later.
    target.recycler16Left = Utils.findRequiredViewAsType(source, R.id.recycler_16_left, "field 'recycler16Left'", TvRecyclerView.class);
    target.recycler16Right = Utils.findRequiredViewAsType(source, R.id.recycler_16_right, "field 'recycler16Right'", TvRecyclerView.class);
    target.recycler16LineLeft = Utils.findRequiredViewAsType(source, R.id.recycler_16_line_left, "field 'recycler16LineLeft'", TvRecyclerView.class);
    target.recycler16LineRight = Utils.findRequiredViewAsType(source, R.id.recycler_16_line_right, "field 'recycler16LineRight'", TvRecyclerView.class);
    target.recycler8Left = Utils.findRequiredViewAsType(source, R.id.recycler_8_left, "field 'recycler8Left'", TvRecyclerView.class);
    target.recycler8Right = Utils.findRequiredViewAsType(source, R.id.recycler_8_right, "field 'recycler8Right'", TvRecyclerView.class);
    target.ivLogoLeft = Utils.findRequiredViewAsType(source, R.id.iv_logo_left, "field 'ivLogoLeft'", SimpleDraweeView.class);
    // Line views are bound as plain View with no type check, so any view type with these ids is
    // accepted.
    target.vLineLeftUp = Utils.findRequiredView(source, R.id.v_line_left_up, "field 'vLineLeftUp'");
    target.vLineLeftUpRight = Utils.findRequiredView(source, R.id.v_line_left_up_right, "field 'vLineLeftUpRight'");
    target.vLineLeftDown = Utils.findRequiredView(source, R.id.v_line_left_down, "field 'vLineLeftDown'");
    target.vLineLeftDownRight = Utils.findRequiredView(source, R.id.v_line_left_down_right, "field 'vLineLeftDownRight'");
    target.vLineLeftCenterLeft = Utils.findRequiredView(source, R.id.v_line_left_center_left, "field 'vLineLeftCenterLeft'");
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.vLineRightUp = Utils.findRequiredView(source, R.id.v_line_right_up, "field 'vLineRightUp'");
    target.vLineRightUpRight = Utils.findRequiredView(source, R.id.v_line_right_up_right, "field 'vLineRightUpRight'");
    target.vLineRightDown = Utils.findRequiredView(source, R.id.v_line_right_down, "field 'vLineRightDown'");
    target.vLineRightDownRight = Utils.findRequiredView(source, R.id.v_line_right_down_right, "field 'vLineRightDownRight'");
    target.vLineRightCenterLeft = Utils.findRequiredView(source, R.id.v_line_right_center_left, "field 'vLineRightCenterLeft'");
    target.ivLogoRight = Utils.findRequiredViewAsType(source, R.id.iv_logo_right, "field 'ivLogoRight'", SimpleDraweeView.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
    target.tvScoreLeft = Utils.findRequiredViewAsType(source, R.id.tv_score_left, "field 'tvScoreLeft'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_score_right, "field 'tvScoreRight'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivLogoChampion = Utils.findRequiredViewAsType(source, R.id.iv_logo_champion, "field 'ivLogoChampion'", SimpleDraweeView.class);
    target.tvNameChampion = Utils.findRequiredViewAsType(source, R.id.tv_name_champion, "field 'tvNameChampion'", TextView.class);
    target.tvChampion = Utils.findRequiredViewAsType(source, R.id.tv_champion, "field 'tvChampion'", TextView.class);
    target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before the field clears means any later unbind sees
    // null and throws at once.
    NBAPLAYOFFSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so the activity no longer holds
    // references to the bound views.
    target.recycler16Left = null;
    target.recycler16Right = null;
    target.recycler16LineLeft = null;
    target.recycler16LineRight = null;
    target.recycler8Left = null;
    target.recycler8Right = null;
    target.ivLogoLeft = null;
    target.vLineLeftUp = null;
    target.vLineLeftUpRight = null;
    target.vLineLeftDown = null;
    target.vLineLeftDownRight = null;
    target.vLineLeftCenterLeft = null;
    target.tvNameLeft = null;
    target.vLineRightUp = null;
    target.vLineRightUpRight = null;
    target.vLineRightDown = null;
    target.vLineRightDownRight = null;
    target.vLineRightCenterLeft = null;
    target.ivLogoRight = null;
    target.tvNameRight = null;
    target.tvScoreLeft = null;
    target.tvScoreRight = null;
    target.tvScore = null;
    target.ivLogoChampion = null;
    target.tvNameChampion = null;
    target.tvChampion = null;
    target.viewV = null;
  }
}
