/*
 * Fills a list of schedule time-navigation labels from ScheduleNavBean items, with each row
 * showing the bean's name in tvName. Row styling follows focus changes rather than binding. A
 * listener on each row switches the label's background and text colour, and reports focus gains to
 * an optional callback along with the row's position. The mIsHasFoucs flag is read each time a
 * focus event fires, and it chooses between the white-text focused styling and the muted styling.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.ScheduleNavBean;

import java.util.List;

public class TeamScheduleTimeNavAdapter extends AbstractBaseAdapter<ScheduleNavBean, TeamScheduleTimeNavAdapter.ViewHolder> {

    private final String TAG = "ScheduleNavAdapter";

    public TeamScheduleTimeNavAdapter(Context context, List<ScheduleNavBean> navList) {
        super(navList);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, ScheduleNavBean data) {
        // The listener is replaced on every bind, so the position it reports is the one captured
        // at this holder's latest bind.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // With the flag on, both gain and loss keep white text. With it off, only a loss
                // restyles the row, and a gain leaves the row unchanged and skips the callback.
                if (mIsHasFoucs) {
                    if (hasFocus) {
                        if (onFocusChangeListener != null) {
                            onFocusChangeListener.onFocusChangeListener(view, position);
                        }
                        holder.tvName.setBackgroundResource(R.drawable.item_time_nav_focus_bg);
                    } else {
                        holder.tvName.setBackgroundColor(Color.TRANSPARENT);
                    }
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    if (!hasFocus) {
                        holder.tvName.setBackgroundColor(Color.TRANSPARENT);
                        holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                    }
                }
            }
        });
        holder.tvName.setText(data.name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sports_schedule_time_nav;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Defaults to true. Because the listener reads this field when the event fires, a change
     * applies to the next focus event without rebinding rows.
     */
    boolean mIsHasFoucs = true;

    public void setIsHasFoucs(boolean isHasFoucs) {
        mIsHasFoucs = isHasFoucs;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional. While it is null, focus gains still restyle the row but notify no one.
     */
    OnFocusChangeListener onFocusChangeListener;

    public void setOnFocusChangeListener(OnFocusChangeListener mOnFocusChangeListener) {
        this.onFocusChangeListener = mOnFocusChangeListener;
    }

    public interface OnFocusChangeListener {
        void onFocusChangeListener(View view, int position);
    }
}
