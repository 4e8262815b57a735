/*
 * Shows video class entries as poster tiles. Each bean supplies a large image, a movie name and
 * two "y" flags that decide whether a VIP mark and a source icon appear. createHolder builds a
 * ViewHolder, which binds its views through ButterKnife, and bindHolder fills those views for each
 * position.
 */
package com.zendarel.migutv.adapters;

import android.app.Activity;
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

public class VideoClassListAdapter extends
        AbstractBaseAdapter<VideoClassBean.ClassyDataBean.PageClassyRefsBean, VideoClassListAdapter.ViewHolder> {
    public String TAG = "VerticalImageAdapter";

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity=activity;
    }

    public VideoClassListAdapter( List<VideoClassBean.ClassyDataBean.PageClassyRefsBean> lists) {
        super(lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_class_list;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, VideoClassBean.ClassyDataBean.PageClassyRefsBean bean) {
        ImageLoader.loadImage(holder.ivImg,bean.imageBigUrl);
        holder.tvName.setText(bean.moviename);
        // The row's view carries its current position as its tag, and rebinding a recycled view
        // replaces the old value.
        holder.itemView.setTag(position);
        // TextUtils.equals treats a null vp as unequal to "y", so a missing flag hides the mark.
        // INVISIBLE keeps the mark's space in the layout.
        if(TextUtils.equals("y",bean.vp)){
            holder.tvVip.setVisibility(View.VISIBLE);
        }else{
            holder.tvVip.setVisibility(View.INVISIBLE);
        }
        // Unlike the VIP mark, any sr other than "y" uses GONE, so the source icon also gives up
        // its space in the layout.
        if(TextUtils.equals("y",bean.sr)){
            holder.ivYoutube.setVisibility(View.VISIBLE);
        }else{
            holder.ivYoutube.setVisibility(View.GONE);
        }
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
        @BindView(R.id.iv_source)
        ImageView ivYoutube;
        @BindView(R.id.tv_vip_mark)
        ImageView tvVip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected VideoClassListAdapter.ViewHolder createHolder(View view) {
        return new VideoClassListAdapter.ViewHolder(view);
    }
}
