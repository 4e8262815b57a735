/*
 * Shows navigation labels from ScheduleNavBean names and reports which item gains focus.
 * bindHolder sets the label text and installs a focus listener whose behavior depends on
 * mIsHasFoucs, which setIsHasFoucs changes. A callback registered through setOnFocusChangeListener
 * receives the view and its position when the view gains focus.
 */
package com.zendarel.migutv.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.ScheduleNavBean;

import java.util.List;

public class VideoClassNavAdapter extends AbstractBaseAdapter<ScheduleNavBean, VideoClassNavAdapter.ViewHolder> {
    private final String TAG = "ScheduleNavAdapter";

    /**
     * When true, both gaining and losing focus paint the label white, and gaining focus also
     * notifies the callback. When false, gaining focus does nothing and losing it paints the label
     * with item_schedule_nav_bg_color.
     */
    boolean mIsHasFoucs = true;

    public VideoClassNavAdapter(Context context, List<ScheduleNavBean> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_class_nav;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, ScheduleNavBean bean) {
        // A fresh listener is installed on each bind and replaces the one from the view's previous
        // position, so the position reported to the callback matches the current bean.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFouc) {
                if (mIsHasFoucs) {
                    if (isFouc && onFocusChangeListener != null) {
                        onFocusChangeListener.onFocusChangeListener(view, position);
                    }
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else if (!isFouc) {
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                }
            }
        });
        holder.tvName.setText(bean.name);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    public void setIsHasFoucs(boolean mIsHasFoucs) {
        this.mIsHasFoucs = mIsHasFoucs;
    }


    /**
     * May stay null; the focus handler checks it before calling.
     */
    OnFocusChangeListener onFocusChangeListener;

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public interface OnFocusChangeListener {
        void onFocusChangeListener(View v, int pos);
    }
}
