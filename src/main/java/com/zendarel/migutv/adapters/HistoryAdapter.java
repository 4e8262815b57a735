/*
 * Shows watch-history records as rows with title, episode label, percent watched, progress bar and
 * poster. In edit mode a marker shows whether each record is selected. The edit-mode flag is
 * shared between its setter and bindHolder, so rows already on screen keep their old look until
 * they are rebound.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.model.VodRecode;
import android.media.view.FixedWHRatioImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;

import java.util.List;

import unnamed.ImageLoader;

public class HistoryAdapter extends AbstractBaseAdapter<VodRecode, HistoryAdapter.ViewHolder> {

    /**
     * Read on every bind; it decides whether the selection marker is shown at all.
     */
    private boolean mIsEditMode = false;

    public HistoryAdapter(List<VodRecode> datas) {
        super(datas);
    }


    @Override
    public float getScaleValue() {
        // Scale factor reported to the base adapter; smaller than the feature tiles' 1.1.
        return 1.05f;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_history;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, VodRecode vodRecode) {
        holder.tvName.setText(vodRecode.title);
        // setIndex counts from zero, so setIndex 0 fills the format string with "1".
        holder.tvProgress.setText(String.format(
                mContext.getResources().getString(R.string.profile_his_progress),
                String.valueOf(vodRecode.setIndex + 1)));
        int per = 0;
        // Both values must be positive, which avoids division by zero; otherwise the row shows 0%.
        if (vodRecode.positon > 0 && vodRecode.duration > 0) {
            // Integer division truncates; positon 450 and duration 1800 give 45000 / 1800 = 25.
            per = vodRecode.positon * 100 / vodRecode.duration;
        }
        holder.tvProgressPer.setText(per + "%");
        holder.seekBar.setProgress(per);
        ImageLoader.loadImage(holder.ivImg, vodRecode.imgUrl);

        if (mIsEditMode) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            // The icon comes from each record's isSelect, so selection state lives in the data
            // list, not in the adapter.
            if (vodRecode.isSelect) {
                holder.ivSelected.setImageResource(R.mipmap.ic_fav_selected);
            } else {
                holder.ivSelected.setImageResource(R.mipmap.ic_fav_unselected);
            }
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_progress_per)
        TextView tvProgressPer;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.seek_bar)
        SeekBar seekBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    public void setIsEditMode(boolean isEditMode) {
        this.mIsEditMode = isEditMode;
    }
}
