/*
 * Binds PageClassyRefsBean entries to anchor cards inflated from item_video_class_anchor_list,
 * with each card loading imageBigUrl into a SimpleDraweeView and showing moviename as its name.
 * ButterKnife fills the holder fields in the holder constructor, so bindHolder only sets content.
 */
package com.zendarel.migutv.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.VideoClassBean;

import java.util.List;

import unnamed.ImageLoader;

public class VideoClassAnchorListAdapter extends AbstractBaseAdapter<VideoClassBean.ClassyDataBean.PageClassyRefsBean, VideoClassAnchorListAdapter.ViewHolder> {

    public String TAG = "VerticalImageAdapter";

    public VideoClassAnchorListAdapter(List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> tvList) {
        super(tvList);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, final VideoClassBean.ClassyDataBean.PageClassyRefsBean data) {
        ImageLoader.loadImage(holder.ivImg, data.imageBigUrl);
        holder.tvName.setText(data.moviename);
        // The item view's tag holds the bound position and is refreshed on every bind, because
        // holders are recycled.
        holder.itemView.setTag(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_class_anchor_list;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Reports 1.1 to the base adapter as this adapter's scale factor, the same value the other
     * card adapters here report.
     */
    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
