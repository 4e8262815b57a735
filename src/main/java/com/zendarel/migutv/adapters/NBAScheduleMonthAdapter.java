/*
 * Binds one cell of a month schedule grid. Cells whose type is negative are shown empty; the
 * others show the day number, a game count when there are games, and a highlight when the cell is
 * today. Today's date is formatted once in the constructor and compared as a string with each
 * bean's startTime, so the highlight stays on the same date for as long as this adapter instance
 * lives. Every branch sets text, colors, background and clickability, because a recycled holder
 * still carries the previous cell's look.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.NBAScheduleMonthBean;

import java.util.Calendar;
import java.util.List;

import unnamed.DateUtils;

public class NBAScheduleMonthAdapter extends AbstractBaseAdapter<NBAScheduleMonthBean, NBAScheduleMonthAdapter.ViewHolder> {

    private final String TAG = "NBAScheduleDayAdapter";
    /**
     * Today's date as produced by DateUtils.formatDate at construction; startTime must use the
     * same format for the equality check in bindHolder to match.
     */
    private String today;

    public NBAScheduleMonthAdapter(List<NBAScheduleMonthBean> data) {
        super(data);
        today = DateUtils.formatDate(Calendar.getInstance().getTime().getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_nba_schedule_month;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, NBAScheduleMonthBean bean) {
        // A negative type marks a cell with no day. It is reset to blank, transparent and not
        // clickable, so it neither shows nor reacts to a day it held before recycling.
        if (bean.type < 0) {
            holder.tvDay.setText("");
            holder.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white_t80));
            holder.tvDay.setBackgroundResource(0);
            holder.tvGame.setText("");
            holder.rlItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.itemView.setClickable(false);
            holder.itemView.setFocusable(false);
        } else {
            // For a real cell, type holds the day number; for example, type 15 shows "15".
            holder.tvDay.setText(String.valueOf(bean.type));
            // Only days with at least one game become clickable and focusable and get the day
            // background. For example, counts 3 shows "3 games", and counts 0 clears the label.
            if (bean.counts > 0) {
                holder.tvGame.setText(bean.counts + " games");
                holder.rlItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_day_bg));
                holder.itemView.setClickable(true);
                holder.itemView.setFocusable(true);
            } else {
                holder.tvGame.setText("");
                holder.rlItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_item_schedule_month_bg));
                holder.itemView.setClickable(false);
                holder.itemView.setFocusable(false);
            }
            // TextUtils.equals does not throw on a null startTime. The else branch restores the
            // normal color and removes the background for cells that are not today.
            if (TextUtils.equals(today, bean.startTime)) {
                holder.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvDay.setBackgroundResource(R.mipmap.ic_nba_sub);
            } else {
                holder.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.white_t80));
                holder.tvDay.setBackgroundResource(0);
            }
        }
    }


    /**
     * ButterKnife.bind fills the three annotated fields from the item view through the matching
     * ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_game)
        TextView tvGame;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
