/*
 * Shows a navigation list of RoundNavBean names, where a blue marker view and coloured text mark
 * the checked or last-focused entry. bindHolder draws the starting look from the bean's isCheck
 * flag, and installs a focus listener that repaints the row and reports focus gains to an
 * OnFocusChangeListener. The shared flag mIsHasFoucs chooses the focus behaviour. When it is on,
 * the focused row gets the highlight background and the marker, and both are removed when focus
 * leaves. When it is off, a row that loses focus keeps the marker and highlight text on a clear
 * background. TeamNavAdapter reuses all of this with a different layout.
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
import com.zendarel.migutv.model.RoundNavBean;

import java.util.List;

public class TeamRoundNavAdapter extends AbstractBaseAdapter<RoundNavBean, TeamRoundNavAdapter.ViewHolder> {
    private final String TAG = "ScheduleNavAdapter";

    /**
     * Read at each focus change, so setIsHasFoucs changes how the next focus change is drawn
     * without rebinding rows.
     */
    boolean mIsHasFoucs = true;  //是否有焦点

    public TeamRoundNavAdapter(List<RoundNavBean> datas) {
        super(datas);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, final RoundNavBean data) {
        // Replaced on every bind; position and holder are the values captured at this bind.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The focus callback never reads isCheck, so after the first focus change the
                // row's look no longer follows the bean until it is bound again.
                if (mIsHasFoucs) {
                    if (hasFocus) {
                        if (onFocusChangeListener != null) {
                            onFocusChangeListener.onFocusChangeListener(view, position);
                        }
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                        holder.vBlue.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        holder.vBlue.setVisibility(View.INVISIBLE);
                    }
                    // Resets the text to white on both gain and loss, undoing the highlight colour
                    // that the flag-off branch or isCheck may have left.
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    // With the flag off, focus gains are ignored. A row losing focus is drawn like
                    // a checked row, so the last focused entry stays marked.
                    if (!hasFocus) {
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        holder.vBlue.setVisibility(View.VISIBLE);
                        holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                    }
                }
            }
        });

        // Every branch sets the background, the marker and the text colour, so a recycled holder
        // shows only this bean's state. A checked row looks the same as a row that lost focus
        // while the flag was off.
        if (data.isCheck) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.vBlue.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.vBlue.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        holder.tvName.setText(data.name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sport_league_round_nav_right;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_blue)
        View vBlue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rows already drawn keep their look until their focus changes or they are bound again.
     */
    public void setIsHasFoucs(boolean mIsHasFoucs) {
        this.mIsHasFoucs = mIsHasFoucs;
    }

    /**
     * May stay null; the focus callback checks it before each call.
     */
    OnFocusChangeListener onFocusChangeListener;

    public interface OnFocusChangeListener {
        void onFocusChangeListener(View view, int position);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }
}
