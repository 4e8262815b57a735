/*
 * Shows a row of banner tiles, each a HomeItemInfo.BannerInfo, as image cards with a title, a
 * subtitle and optional badges, plus a special "more" tile. bindHolder fills a holder for each
 * position and installs a click listener. That listener either opens VideoClassActivity or passes
 * the tile's URL to the handler that HomePageManager picks for it. Views reach the holder through
 * ButterKnife and the binding class for HorizontalImageAdapter.ViewHolder.
 */
package com.zendarel.migutv.adapters;

import android.content.Intent;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.LogViewStep;
import android.media.ViviTV.widget.BlurringView;
import android.media.view.FixedWHRatioImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.VideoClassActivity;

import java.util.List;

import unnamed.HomePageManager;
import unnamed.ImageLoader;
import unnamed.UrlHandler;

public class HorizontalImageAdapter extends AbstractBaseAdapter<HomeItemInfo.BannerInfo, HorizontalImageAdapter.ViewHolder> {
    public int recyclerViewIndex;
    public String TAG = "HorizontalImageAdapter";
    public boolean isFirst = false;

    public HorizontalImageAdapter(List<HomeItemInfo.BannerInfo> list) {
        super(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_item_horizontal_image;
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int pos, final HomeItemInfo.BannerInfo info) {
        // viewType 1 is the "more" tile that opens the video class list
        if (info.viewType == 1) {
            holder.tvName.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.GONE);
            holder.vShadow.setVisibility(View.GONE);
            holder.ivImg.setImageResource(R.mipmap.ic_tv_more);
        } else {
            // Holders are recycled, so views hidden for a more tile must be shown again when the
            // holder is bound to a normal tile.
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.vShadow.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(holder.ivImg, info.imgUrl);
            holder.tvName.setText(info.title);
            holder.tvDesc.setText(info.subTitle);
            // The position tag is set only for normal tiles; a holder bound as a more tile keeps
            // whatever tag it had.
            holder.itemView.setTag(pos);
            holder.blur_img.setBlurredView(holder.ivImg);
            // Flags are the string "y"; TextUtils.equals accepts null, so a missing flag hides the
            // badge.
            if (TextUtils.equals("y", info.vp)) {
                holder.tvVip.setVisibility(View.VISIBLE);
            } else {
                //占位
                holder.tvVip.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.equals("y", info.sr)) {
                holder.ivYoutube.setVisibility(View.VISIBLE);
            } else {
                holder.ivYoutube.setVisibility(View.GONE);
            }
        }
        // A new listener is set on every bind, so it captures this position's info rather than
        // info from an earlier bind of the recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.viewType == 1) {
                    Intent itent = new Intent(mContext, VideoClassActivity.class);
                    mContext.startActivity(itent);
                } else {
                    String url = info.oper;
                    HomeItemInfo item = new HomeItemInfo();
                    item.setTitle(info.title);
                    // The handler is chosen from the URL itself; the logging fields and the item
                    // data are set before handleUrl runs.
                    UrlHandler urlHandler = HomePageManager.getInstance(mContext).getHandler(url);
                    LogViewStep.setSecondBlockName(info.title);
                    // Sets the recommend id to an empty string, so a value from an earlier click
                    // does not carry over into this one.
                    LogViewStep.setRecommendId("");
                    urlHandler.setData(item);
                    urlHandler.handleUrl(url);
                }
            }
        });
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    @Override
    public void setRecyclerViewIndex(int recyclerViewIndex) {
        this.recyclerViewIndex = recyclerViewIndex;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blurring_view)
        BlurringView blur_img;
        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_source)
        ImageView ivYoutube;
        @BindView(R.id.tv_vip_mark)
        TextView tvVip;
        @BindView(R.id.v_shadow)
        View vShadow;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
