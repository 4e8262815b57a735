/*
 * Lists the games of one day, showing both teams' logos and records plus a score, status and time
 * area whose content depends on the match status. bindHolder resets a few shared attributes, fills
 * the team parts the same way for every match and then lets the status pick one of three layouts
 * for the score, status and time views.
 */
package com.zendarel.migutv.adapters;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBAScheduleDayBean;

import java.util.List;

import unnamed.DateUtils;
import unnamed.ImageLoader;

public class NBAScheduleDayAdapter extends AbstractBaseAdapter<NBAScheduleDayBean.ResultBean, NBAScheduleDayAdapter.ViewHolder> {

    /**
     * Match status codes read from matchStatus; 0 and 9 share a display branch and differ only in
     * the status text.
     */
    public static final int STATUS_COMING = 0;
    public static final int STATUS_LIVE = 1;
    public static final int STATUS_FINAL = 2;
    public static final int STATUS_UPCOMING = 9;

    private final String TAG = "NBAScheduleDayAdapter";

    public NBAScheduleDayAdapter(List<NBAScheduleDayBean.ResultBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_schedule_day;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBAScheduleDayBean.ResultBean data) {
        // Resets for recycled rows: the score background is cleared and the status size goes back
        // to 14sp, although every listed status then sets its own size of 10 or 12sp.
        holder.tvScore.setBackgroundColor(0);
        holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // The "OrPlaceholder" variant is used for logos here, while the other adapters call
        // loadUri.
        ImageLoader.loadUriOrPlaceholder(holder.ivLeft, data.homeTeamImgUrl);
        ImageLoader.loadUriOrPlaceholder(holder.ivRight, data.visitingTeamImgUrl);

        // A missing or empty record shows as "(0-0)"; otherwise it is wrapped in brackets, for
        // example "41-20" becomes "(41-20)".
        if (TextUtils.isEmpty(data.hWinsAndLosses)) {
            holder.tvLeft.setText("(0-0)");
        } else {
            holder.tvLeft.setText("(" + data.hWinsAndLosses + ")");
        }

        if (TextUtils.isEmpty(data.vWinsAndLosses)) {
            holder.tvRight.setText("(0-0)");
        } else {
            holder.tvRight.setText("(" + data.vWinsAndLosses + ")");
        }

        int status = data.matchStatus;
        // A status outside 0, 1, 2 and 9 matches no case, so the score, status and time views keep
        // whatever an earlier bind left there, apart from the resets above.
        switch (status) {
            case STATUS_COMING://准备中
            case STATUS_UPCOMING:
                // Before a game has a result, the score shows two em dashes around a colon.
                holder.tvScore.setText("\u2014:\u2014");
                // Status 9 gets the nba_upconming text and status 0 the nba_conming text.
                holder.tvStatus.setText(data.matchStatus == STATUS_UPCOMING ? R.string.nba_upconming : R.string.nba_conming);
                holder.tvStatus.setBackgroundResource(0);
                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                holder.tvTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_day_time_v2_bg));
                holder.tvTime.setTextColor(Color.BLACK);
                // Games not yet finished show the start time on the time background with black
                // text.
                holder.tvTime.setText(DateUtils.formatTimeAmPm(data.startTime));
                break;
            case STATUS_LIVE://直播中
                // A live game also shows dashes instead of a score, but its status gets the live
                // background.
                holder.tvScore.setText("\u2014:\u2014");
                holder.tvStatus.setText(R.string.nba_live);
                holder.tvStatus.setBackgroundResource(R.drawable.nba_schedule_status_live);
                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                holder.tvTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_day_time_v2_bg));
                holder.tvTime.setTextColor(Color.BLACK);
                holder.tvTime.setText(DateUtils.formatTimeAmPm(data.startTime));
                break;
            case STATUS_FINAL://已完成
                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.tvStatus.setText(R.string.nba_final);
                holder.tvStatus.setBackgroundResource(0);
                // Only finished games show the score, home side first, for example 102 and 98
                // become "102:98", and the time view shows the MVP with its own background and
                // text colours.
                holder.tvScore.setText(data.homeTeamScore + ":" + data.visitingTeamScore);
                holder.tvTime.setText("MVP : " + data.mvp);

                holder.tvTime.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_day_time_bg));
                holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_day_time_text));
                break;
        }

    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them; the constructor triggers that binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left)
        SimpleDraweeView ivLeft;
        @BindView(R.id.iv_right)
        SimpleDraweeView ivRight;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_schedule_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
