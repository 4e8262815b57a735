/*
 * Shows a standings table of TeamRankBean rows. Each row has the team's logo, its rank, and its
 * win, loss, home and streak figures. The base adapter takes the row layout from getLayoutId and
 * the holders from createHolder, then calls bindHolder, which copies each field of the bean into
 * its TextView. The rank text of the first three rows gets the highlight colour.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.TeamRankBean;

import java.util.List;

import unnamed.ImageLoader;

public class TeamRankAdapter extends AbstractBaseAdapter<TeamRankBean, TeamRankAdapter.ViewHolder> {

    /**
     * The context argument is not stored or passed on; only the list reaches the base class.
     */
    public TeamRankAdapter(Context context, List<TeamRankBean> datas) {
        super(datas);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, TeamRankBean data) {
        // Uses the list position, not conferencerank, so rows 0, 1 and 2 are highlighted even if
        // the data is not sorted by rank. Both branches set a colour, so a recycled holder never
        // keeps an old highlight.
        if (position < 3) {
            holder.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
        } else {
            holder.tvRank.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        holder.tvRank.setText(String.valueOf(data.conferencerank));
        holder.tvName.setText(data.teamcnname);
        holder.tvWin.setText(String.valueOf(data.wins));
        holder.tvLos.setText(String.valueOf(data.losses));
        holder.tvMainWin.setText(String.valueOf(data.homewins));
        holder.tvMainLos.setText(String.valueOf(data.homelosses));
        // The stored value is shown with "%" appended and is not scaled, so 62.5 shows as "62.5%".
        holder.tvWinRate.setText(data.winningpercentage + "%");
        // Only streaktype 1 shows the count. For example, streaktype 2 with streaknumber 4 shows
        // "0".
        holder.tvWinStreak.setText(data.streaktype == 1 ? String.valueOf(data.streaknumber) : "0");
        ImageLoader.loadImage(holder.ivLogo, data.logo);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_league_rank;
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_win)
        TextView tvWin;
        @BindView(R.id.tv_los)
        TextView tvLos;
        @BindView(R.id.tv_win_rate)
        TextView tvWinRate;
        @BindView(R.id.tv_main_win)
        TextView tvMainWin;
        @BindView(R.id.tv_main_los)
        TextView tvMainLos;
        @BindView(R.id.tv_win_streak)
        TextView tvWinStreak;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
