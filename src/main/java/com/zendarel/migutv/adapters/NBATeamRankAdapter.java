/*
 * Binds one row of a team standings table: rank, name, wins, losses, win rate, the value shown in
 * the streak column, and the logo. Rows get alternating background colors by position, and a
 * separator line appears under one fixed position only. Every view is set on every bind, so
 * recycled holders carry nothing over.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBATeamRankBeanV2;

import java.util.List;

import unnamed.ImageLoader;

public class NBATeamRankAdapter
    extends AbstractBaseAdapter<NBATeamRankBeanV2.ListResBean, NBATeamRankAdapter.ViewHolder> {


  public NBATeamRankAdapter(List<NBATeamRankBeanV2.ListResBean> data) {
    super(data);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_team_rank;
  }

  @Override
  protected ViewHolder createHolder(View view) {
    return new ViewHolder(view);
  }

  @Override
  protected void bindHolder(ViewHolder holder, int position,
                            NBATeamRankBeanV2.ListResBean bean) {
    // Even positions use one color and odd positions the other, so rows 0, 2, 4 share a color and
    // rows 1, 3, 5 share the other.
    if (position % 2 == 0)
      holder.llContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_month_bg));
    else
      holder.llContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_day_bg));
    holder.tvRank.setText(bean.rank);
    holder.tvName.setText(bean.teamName);
    holder.tvWin.setText(bean.wins);
    holder.tvLos.setText(bean.losses);
    // The text is getWinRate() with a percent sign appended.
    holder.tvWinRate.setText(bean.getWinRate() + "%");
    // The column bound to tvWinStreak shows the bean's gameBehind value.
    holder.tvWinStreak.setText(bean.gameBehind);
    ImageLoader.loadUriOrPlaceholder(holder.ivLogo,bean.imgUrl);
    // The separator is visible only on the item at position 7, the eighth row. It is hidden on all
    // other rows so that a recycled holder does not keep it.
    if (position == 7) {
      holder.vLine.setVisibility(View.VISIBLE);
    } else {
      holder.vLine.setVisibility(View.GONE);
    }
  }


  /**
   * ButterKnife.bind fills all nine annotated views from the inflated row when the holder is
   * created.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_container) LinearLayout llContainer;
    @BindView(R.id.iv_logo) SimpleDraweeView ivLogo;
    @BindView(R.id.tv_rank) TextView tvRank;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_win) TextView tvWin;
    @BindView(R.id.tv_los) TextView tvLos;
    @BindView(R.id.tv_win_rate) TextView tvWinRate;
    @BindView(R.id.tv_win_streak) TextView tvWinStreak;
    @BindView(R.id.v_line) View vLine;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
