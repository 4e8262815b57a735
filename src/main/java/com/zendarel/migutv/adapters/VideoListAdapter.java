/*
 * Shows sports video results as image tiles whose look changes with focus. The view type passed to
 * the constructor picks one of two item layouts, and bindHolder fills the name, title and image
 * from each ResultBean. The focus listener attached in createHolder switches a tile between a
 * plain name caption and a highlighted, enlarged tile with a title block.
 */
package com.zendarel.migutv.adapters;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.model.CBAVideoBean;

import java.util.List;

import unnamed.ImageLoader;

public class VideoListAdapter extends AbstractBaseAdapter<CBAVideoBean.ResultBean, VideoListAdapter.ViewHolder> {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_TEAM_VIDEO = 1;


    /**
     * Set once at construction and read by getLayoutId, so every row of one adapter uses the same
     * layout.
     */
    private int mViewType = TYPE_DEFAULT;


    public VideoListAdapter(int viewType, List<CBAVideoBean.ResultBean> lists) {
        super(lists);
        mViewType = viewType;
    }


    @Override
    protected int getLayoutId() {
        if (mViewType == TYPE_DEFAULT) {
            return R.layout.item_sports_video_list;
        } else if (mViewType == TYPE_TEAM_VIDEO) {
            return R.layout.item_sports_team_video_list;
        }
        // Any other value falls back to the default layout; for example, a viewType of 2 gives
        // item_sports_video_list.
        return R.layout.item_sports_video_list;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, CBAVideoBean.ResultBean bean) {
        holder.tvName.setText(bean.movieName);
        // Name and title show the same text, and focus decides which of the two is visible.
        holder.tvTitle.setText(bean.movieName);
        ImageLoader.loadImage(holder.ivImg, bean.imageBigUrl);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per holder rather than on each bind. It reads the holder's
        // fields when focus changes, so it stays correct after the holder is rebound to another
        // item.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tvName.setVisibility(View.GONE);
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.llIv.setBackgroundResource(R.drawable.item_bg_foucs_color);
                    // On focus gain the tile scales to getScaleValue, which is 1.05, and on loss
                    // it scales back to 1. translationZ stays 0 in both cases.
                    ViewCompat.animate(holder.llIv).scaleX(getScaleValue()).scaleY(getScaleValue()).translationZ(0f).start();
                } else {
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.llTitle.setVisibility(View.GONE);
                    // Resource id 0 removes the focus background set when focus was gained.
                    holder.llIv.setBackgroundResource(0);
                    ViewCompat.animate(holder.llIv).scaleX(1f).scaleY(1f).translationZ(0f).start();
                }
            }
        });
        return holder;
    }

    @Override
    public float getScaleValue() {
        return 1.05f;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item at position 3 has id 3, and its id changes whenever it
        // moves to another position.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.ll_iv)
        LinearLayout llIv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
