/*
 * Binds PageClassyRefsBean entries to game-list cards inflated from item_video_class_game_list.
 * Each card shows the image from imageBigUrl, the title from moviename, a time label, and VIP and
 * source marks driven by the vp and sr flags. ButterKnife fills the holder fields when each
 * ViewHolder is built, so bindHolder only sets content and visibility.
 */
package com.zendarel.migutv.adapters;

import android.media.view.FixedWHRatioImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.VideoClassBean;

import java.util.List;

import unnamed.ImageLoader;

public class VideoClassGameListAdapter extends AbstractBaseAdapter<VideoClassBean.ClassyDataBean.PageClassyRefsBean, VideoClassGameListAdapter.ViewHolder> {

    public String TAG = "VerticalImageAdapter";

    public VideoClassGameListAdapter(List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> tvList) {
        super(tvList);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, final VideoClassBean.ClassyDataBean.PageClassyRefsBean data) {
        ImageLoader.loadImage(holder.ivImg ,data.imageBigUrl);
        holder.tvName.setText(data.moviename);
        holder.tvTime.setText("00:01:56");
        // The tag holds the bound position and is rewritten on each bind of a recycled holder.
        holder.itemView.setTag(position);

        // Only the exact string y shows the VIP mark. Any other value, null included, makes it
        // INVISIBLE so it keeps its layout space.
        if (TextUtils.equals("y", data.vp)) {
            holder.tvVip.setVisibility(View.VISIBLE);
        } else {
            holder.tvVip.setVisibility(View.INVISIBLE);
        }

        // The source mark uses GONE instead, so when it is absent it frees its space.
        if (TextUtils.equals("y", data.sr)) {
            holder.ivYoutube.setVisibility(View.VISIBLE);
        } else {
            holder.ivYoutube.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_class_game_list;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_source)
        ImageView ivYoutube;
        @BindView(R.id.tv_vip_mark)
        ImageView tvVip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
