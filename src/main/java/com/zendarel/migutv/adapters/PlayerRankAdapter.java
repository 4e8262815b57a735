/*
 * Fills a ranking table of players, one row per bean, with rank, name, games and per-game
 * statistics. The row's list index decides both the rank shown and whether the rank gets the
 * top-three color. mSoreType, set through setSoreType, picks one statistic column to tint in every
 * row. bindHolder reads it at bind time, so a change reaches only rows bound afterwards.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.PlayerRankBeanV2;

import java.text.DecimalFormat;
import java.util.List;

public class PlayerRankAdapter extends AbstractBaseAdapter<PlayerRankBeanV2, PlayerRankAdapter.ViewHolder> {
    /**
     * The pattern "#.0" keeps one decimal and no forced integer digit, so 45.67 prints as "45.7"
     * and 0.5 as ".5".
     */
    private DecimalFormat df = new DecimalFormat("#.0");
    /**
     * 0 tints no column; 1 to 6 tint points, field-goal rate, rebounds, assists, steals or blocks,
     * in that order.
     */
    private int mSoreType = 0;


    public PlayerRankAdapter(List<PlayerRankBeanV2> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_player_rank;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position, PlayerRankBeanV2 bean) {

        // Positions 0 to 2, shown as ranks 1 to 3, get the highlight color; both branches set a
        // color so that a recycled row never keeps a stale one.
        if (position < 3) {
            holder.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
        } else {
            holder.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        //设置排序item的背景色
        holder.tvScore.setBackgroundColor(0);
        holder.tvHitRate.setBackgroundColor(0);
        holder.tvBackboard.setBackgroundColor(0);
        holder.tvAssists.setBackgroundColor(0);
        holder.tvSteal.setBackgroundColor(0);
        holder.tvBlockShot.setBackgroundColor(0);
        // All six backgrounds were first cleared to transparent (0) so that a recycled row loses
        // an old tint; then at most one is tinted. For example, setSoreType(3) tints only the
        // rebounds cell, and any value outside 1 to 6 leaves all six clear.
        switch (mSoreType) {
            case 1:
                holder.tvScore.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_rank_sort_bg_color));
                break;
            case 2:
                holder.tvHitRate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_rank_sort_bg_color));
                break;
            case 3:
                holder.tvBackboard.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_rank_sort_bg_color));
                break;
            case 4:
                holder.tvAssists.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_rank_sort_bg_color));
                break;
            case 5:
                holder.tvSteal.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_rank_sort_bg_color));
                break;
            case 6:
                holder.tvBlockShot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_rank_sort_bg_color));
                break;
        }
        // The rank comes from the row index, not the bean, so the list order is the ranking order:
        // index 4 shows "5".
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.tvName.setText(bean.cnname);
        holder.tvSession.setText(bean.games);
        holder.tvScore.setText(bean.points);
        // The rate arrives as a fraction string, so "0.4567" becomes 45.67 and shows as "45.7%"; a
        // null or non-numeric string makes parseDouble throw.
        holder.tvHitRate.setText(df.format(Double.parseDouble(bean.fieldgoalspercentage) * 100) + "%");
        holder.tvBackboard.setText(bean.rebounds);
        holder.tvAssists.setText(bean.assists);
        holder.tvSteal.setText(bean.steals);
        holder.tvBlockShot.setText(bean.blocked);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_session)
        TextView tvSession;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_hit_rate)
        TextView tvHitRate;
        @BindView(R.id.tv_backboard)
        TextView tvBackboard;
        @BindView(R.id.tv_assists)
        TextView tvAssists;
        @BindView(R.id.tv_steal)
        TextView tvSteal;
        @BindView(R.id.tv_block_shot)
        TextView tvBlockShot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the column number; rows must be bound again, for example by notifying the
     * adapter, before the tint moves.
     */
    public void setSoreType(int type) {
        this.mSoreType = type;
    }
}
