package com.zendarel.migutv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.migutv.R;

/**
 * Binds the ten row views by id and nulls them on unbind.
 */
public class PlayerRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerRankAdapter.ViewHolder target;

  public PlayerRankAdapter$ViewHolder_ViewBinding(PlayerRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if its id is absent from item_player_rank or has the wrong type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSession = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tvSession'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvHitRate = Utils.findRequiredViewAsType(source, R.id.tv_hit_rate, "field 'tvHitRate'", TextView.class);
    target.tvBackboard = Utils.findRequiredViewAsType(source, R.id.tv_backboard, "field 'tvBackboard'", TextView.class);
    target.tvAssists = Utils.findRequiredViewAsType(source, R.id.tv_assists, "field 'tvAssists'", TextView.class);
    target.tvSteal = Utils.findRequiredViewAsType(source, R.id.tv_steal, "field 'tvSteal'", TextView.class);
    target.tvBlockShot = Utils.findRequiredViewAsType(source, R.id.tv_block_shot, "field 'tvBlockShot'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerRankAdapter.ViewHolder target = this.target;
    // Unbinding twice raises an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.ivLogo = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvSession = null;
    target.tvScore = null;
    target.tvHitRate = null;
    target.tvBackboard = null;
    target.tvAssists = null;
    target.tvSteal = null;
    target.tvBlockShot = null;
  }
}
