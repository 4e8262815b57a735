/*
 * Shows a horizontal-style timeline of HistoryTimeBean entries. Each entry's isShow decides
 * whether its label and marker circle appear. A leading padding view is shown on every entry
 * except the first. The overrides give AbstractBaseAdapter the layout, the holder factory and this
 * binding.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.HistoryTimeBean;

import java.util.List;

public class HistoryTimeAdapter extends AbstractBaseAdapter<HistoryTimeBean, HistoryTimeAdapter.ViewHolder> {


    public HistoryTimeAdapter(List<HistoryTimeBean> vodDatas) {
        super(vodDatas);
    }

    @Override
    public float getScaleValue() {
        // Same scale factor as the history rows.
        return 1.05f;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_history_time;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, HistoryTimeBean historyTimeBean) {
        // When isShow is false the label text is left unchanged and only hidden, so a rebound
        // holder may still carry an older name.
        if (historyTimeBean.isShow) {
            holder.tvTime.setText(historyTimeBean.name);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.vCircle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
            holder.vCircle.setVisibility(View.GONE);
        }

        // Position 0 hides the padding, so the first entry starts flush and every later entry is
        // offset from the one before it.
        if (position > 0) {
            holder.vPaddingLeft.setVisibility(View.VISIBLE);
        } else {
            holder.vPaddingLeft.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_padding_left)
        View vPaddingLeft;
        @BindView(R.id.v_circle)
        View vCircle;
        @BindView(R.id.tv_time_line)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
