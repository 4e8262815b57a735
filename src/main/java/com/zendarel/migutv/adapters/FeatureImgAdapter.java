/*
 * Displays a list of HomeItemInfo feature tiles. The overrides give AbstractBaseAdapter the
 * layout, the holder factory and the per-item binding. bindHolder loads the tile image and turns
 * on the VIP and source badges when their flags equal "y". It shows a match name and start time
 * only for view type 19. Each click looks up a UrlHandler for the item's operation string through
 * HomePageManager, records log step values, hands the item to the handler and lets it process that
 * string.
 */
package com.zendarel.migutv.adapters;

import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.LogViewStep;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.HomePageManager;
import unnamed.ImageLoader;
import unnamed.UrlHandler;

public class FeatureImgAdapter extends AbstractBaseAdapter<HomeItemInfo, FeatureImgAdapter.ViewHolder> {

    /**
     * View type for match tiles; for example, hTeamName "A" and vTeamName "B" give the name line
     * "A  VS  B".
     */
    public static final int VT_NBA = 19;
    private OnFocusChange mOnFocusChange;

    public FeatureImgAdapter(List<HomeItemInfo> vodDatas) {
        super(vodDatas);
    }

    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_feature_img;
    }


    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position, final HomeItemInfo homeItemInfo) {
        ImageLoader.loadImage(holder.ivImg, homeItemInfo.useImgUrl);
        // TextUtils.equals is null-safe, so a null flag just hides the badge; the VIP badge goes
        // INVISIBLE and keeps its space, while the source badge below goes GONE.
        if (TextUtils.equals("y", homeItemInfo.getVipFlag())) {
            holder.tvVip.setVisibility(View.VISIBLE);
        } else {
            holder.tvVip.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.equals("y", homeItemInfo.sr)) {
            holder.ivYoutube.setVisibility(View.VISIBLE);
        } else {
            holder.ivYoutube.setVisibility(View.GONE);
        }
        if (homeItemInfo.getViewType() == VT_NBA) {
            holder.tvName.setText(homeItemInfo.hTeamName + "  VS  " + homeItemInfo.vTeamName);
            holder.tvTime.setText(DateUtils.formatDateTimeToMonthDayTime(homeItemInfo.startTime));
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            // Non-match tiles hide both text lines so only the image and badges show.
            holder.tvName.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }

        // The tag is the bind-time position and is replaced each time the holder is rebound.
        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通过manager获得我们的handler对象
                String uri = homeItemInfo.getOperation();
                // The handler is fetched at click time from the item captured for this bind, not
                // cached on the holder.
                UrlHandler handler = HomePageManager.getInstance(mContext).getHandler(uri);
                // 将当前的item作为参数给处理类
                LogViewStep.setSecondBlockName(homeItemInfo.getTitle());
                // The recommend id is reset to empty before the handler runs.
                LogViewStep.setRecommendId("");
                // The data is set before handleUrl, so the handler has the item when it processes
                // the uri.
                handler.setData(homeItemInfo);
                handler.handleUrl(uri);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.iv_source)
        ImageView ivYoutube;
        @BindView(R.id.tv_vip_mark)
        ImageView tvVip;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the callback; nothing in this adapter calls it.
     */
    public void setOnFocusChange(OnFocusChange onFocusChange) {
        this.mOnFocusChange = onFocusChange;
    }

    public interface OnFocusChange {
        void onFocusChage(int position);
    }
}
