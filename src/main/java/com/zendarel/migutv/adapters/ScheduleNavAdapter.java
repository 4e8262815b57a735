/*
 * Shows a RecyclerView list of ScheduleNavBean names whose rows change color as focus moves, and
 * reports each focus gain to a listener. The base adapter supplies the item layout through
 * getLayoutId and the holders through createHolder, then calls bindHolder for each row. The shared
 * flag mIsHasFoucs, set through setIsHasFoucs, decides how a row looks when it loses focus. With
 * the flag on, a focused row gets the highlight background. With the flag off, the row that loses
 * focus keeps highlighted text on a clear background, so it stays marked.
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

public class ScheduleNavAdapter extends AbstractBaseAdapter<ScheduleNavBean, ScheduleNavAdapter.ViewHolder> {
    private final String TAG = "ScheduleNavAdapter";

    /**
     * Read inside each row's focus callback at the moment focus changes, so flipping it takes
     * effect on the next focus change without a rebind.
     */
    boolean mIsHasFoucs = true;  //是否有焦点

    public ScheduleNavAdapter(Context context, List<ScheduleNavBean> datas) {
        super(datas);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, ScheduleNavBean data) {
        // The listener is replaced on every bind, so a recycled holder never keeps a callback for
        // its old position; the position it reports is the one captured at this bind.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // In this mode the text is reset to white on both gain and loss, undoing the
                // highlight text colour that the flag-off branch may have left.
                if (mIsHasFoucs){
                    if (b) {
                        if (onFocusChangeListener != null){
                            onFocusChangeListener.onFocusChangeListener(view, position);
                        }
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                    }else{
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }else{
                    // With the flag off, a focus gain does nothing at all: no listener call and no
                    // colour change.
                    if (!b){
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                    }
                }
            }
        });

        holder.tvName.setText(data.name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_sports_schedule_nav;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only affects focus changes that happen after the call; rows already drawn keep their colours
     * until their focus changes again.
     */
    public void setIsHasFoucs(boolean mIsHasFoucs) {
        this.mIsHasFoucs = mIsHasFoucs;
    }

    /**
     * May stay null; the focus callback checks for null before each call.
     */
    OnFocusChangeListener onFocusChangeListener;

    public interface OnFocusChangeListener{
        void onFocusChangeListener(View view, int position);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }
}
