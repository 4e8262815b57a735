/*
 * Binds one match of a team's schedule. It loads the logo from imgUrl, labels the short team name
 * as Home or Away, and fills a score cell whose text and background color depend on matchStatus.
 * The only state is the two home/away constants used to read homeOrAway.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBATeamDetailBean;

import java.util.List;

import unnamed.DateUtils;
import unnamed.ImageLoader;

public class NBAScheduleTeamAdapter extends AbstractBaseAdapter<NBATeamDetailBean.MatchListBean, NBAScheduleTeamAdapter.ViewHolder> {

    private final String TAG = "NBAScheduleTeamAdapter";
    /**
     * Only TYPE_HOME is ever compared; any other homeOrAway value, TYPE_VISIT included, is treated
     * as Away.
     */
    public final int TYPE_HOME = 1, TYPE_VISIT = 2;

    public NBAScheduleTeamAdapter(List<NBATeamDetailBean.MatchListBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_team_schedule;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBATeamDetailBean.MatchListBean bean) {
        ImageLoader.loadUriOrPlaceholder(holder.ivLogo, bean.imgUrl);
        boolean isHome = bean.homeOrAway == TYPE_HOME;
        String homeAwayStr = isHome ? "Home" : "Away";
        // For example, shortTeamName "LAL" with homeOrAway 1 shows "LAL(Home)".
        holder.tvName.setText(bean.shortTeamName + "(" + homeAwayStr + ")");
        // A matchStatus other than 0, 9, 1 or 2 leaves tvScore untouched, so a recycled holder
        // keeps the previous row's text and color.
        switch (bean.matchStatus) {
            // Status 0 shows the start time as an abbreviated month and day; status 9 below uses
            // formatTime instead with the same color.
            case 0://未开始
                holder.tvScore.setText(DateUtils.formatMonthDayAbbrev(bean.startTime));
                holder.tvScore.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_come_color));
                break;
            case 9:
                holder.tvScore.setText(DateUtils.formatTime(bean.startTime));
                holder.tvScore.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_come_color));
                break;
            case 1://直播中
                holder.tvScore.setText(R.string.nba_live);
                holder.tvScore.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_live_color));
                break;
            case 2://已结束
                // The row's own team score comes first. For example, homeTeamScore 102 and
                // visitingTeamScore 98 show "102:98" for a home game and "98:102" for an away
                // game.
                holder.tvScore.setText(isHome ? bean.homeTeamScore + ":" + bean.visitingTeamScore :
                        bean.visitingTeamScore + ":" + bean.homeTeamScore);
                holder.tvScore.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                break;
        }
    }


    /**
     * The three fields are filled by ButterKnife.bind from the inflated item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_logo)
        SimpleDraweeView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
