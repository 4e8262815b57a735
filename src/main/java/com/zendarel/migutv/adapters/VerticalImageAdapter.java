/*
 * Binds home-page banner cards from HomeItemInfo.BannerInfo items and routes clicks on them. Each
 * bind first sizes the card from the item's aspect ratio and resets the views that a recycled
 * holder may have changed. It then picks one display case in order: a more tile, an ad or NBA
 * home-page link, a fileVod item with a duration, or an NBA match with a date and status badge.
 * Every card except the more tile and the two link types then gets its title, subtitle, score,
 * blur overlay, and VIP and source marks. A click opens VideoClassActivity for a more tile, and
 * otherwise hands the item to the UrlHandler chosen for its oper string.
 */
package com.zendarel.migutv.adapters;

import android.content.Intent;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.LogViewStep;
import android.media.ViviTV.widget.BlurringView;
import android.media.view.FixedWHRatioImageView;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.VideoClassActivity;

import java.util.List;

import unnamed.DateUtils;
import unnamed.HomePageManager;
import unnamed.ImageLoader;
import unnamed.UrlHandler;

public class VerticalImageAdapter extends AbstractBaseAdapter<HomeItemInfo.BannerInfo, VerticalImageAdapter.ViewHolder> {

    public String TAG = "VerticalImageAdapter";

    /**
     * Value of BannerInfo.viewType for a tile that opens VideoClassActivity instead of following
     * the item's oper link.
     */
    public final static int TYPE_MORE = 1;
    /**
     * Value of BannerInfo.vt that selects the NBA layout, with its date, status badge and
     * team-name title.
     */
    public static final int VT_NBA = 2;

    public VerticalImageAdapter(List<HomeItemInfo.BannerInfo> tvList) {
        super(tvList);
    }

    /**
     * Public flag that only bindHolder reads. While it is false, binds with recyclerViewIndex 0
     * schedule the delayed blur redraw.
     */
    public boolean isFirst = false;

    @Override
    protected void bindHolder(final ViewHolder holder, final int position, final HomeItemInfo.BannerInfo data) {

        // Card height in pixels, from which the width is derived below. For example, wh 200 with w
        // 16 and h 9 gives 200 * 1.777..., about 355.6, which truncates to 355. A zero h with a
        // positive w makes the ratio infinite, and the int cast clamps it to Integer.MAX_VALUE.
        int wh = mContext.getResources().getDimensionPixelSize(R.dimen.dimen_100dp_sw_320_dp);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = (int) ((float) wh * (1.0f * data.w / data.h));
        holder.itemView.setLayoutParams(params);

        ImageLoader.loadImage(holder.ivImg, data.useImgUrl);
        // Holders are recycled, so each view that a later branch may show or restyle is first put
        // back to its default state here.
        holder.tvTime.setVisibility(View.GONE);
        holder.tvTimeFocus.setVisibility(View.GONE);
        holder.tvDesc.setMaxLines(2);
        TextPaint tp = holder.tvName.getPaint();
        tp.setFakeBoldText(false);
        holder.tvNBAStatus.setVisibility(View.GONE);

        // The branches are exclusive and checked in this order, so an item that matches several,
        // such as a fileVod oper with vt NBA, gets only the first.
        if (data.viewType == TYPE_MORE) {
            holder.tvName.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.GONE);
            holder.vShadow.setVisibility(View.GONE);
            holder.tvVip.setVisibility(View.GONE);
            holder.ivYoutube.setVisibility(View.GONE);
        } else if (TextUtils.equals("ott://ad", data.oper) ||
                TextUtils.equals("ott://NBAHomePage", data.oper)) {
            holder.tvName.setVisibility(View.GONE);
            holder.tvDesc.setVisibility(View.GONE);
            holder.vShadow.setVisibility(View.GONE);
            holder.tvVip.setVisibility(View.GONE);
            holder.ivYoutube.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.oper) && data.oper.contains("fileVod")) {
            if (data.duration > 0) {
                holder.tvTime.setVisibility(View.VISIBLE);
                String duration = DateUtils.formatDuration(data.duration);
                holder.tvTime.setText(duration);
                holder.tvTimeFocus.setText(duration);
                holder.tvDesc.setMaxLines(1);
            }
        } else if (data.vt == VT_NBA) {
            holder.tvTime.setVisibility(View.VISIBLE);
            String date = DateUtils.formatDateTimeToMonthDayTime(data.startTime);
            holder.tvTime.setText(date);
            // Bold is set on tvName's paint, which is reset to non-bold near the top of every
            // bind.
            tp.setFakeBoldText(true);
            holder.tvNBAStatus.setVisibility(View.VISIBLE);

            // A non-empty matchStatus must be a numeric string or parseInt throws; missing and
            // unlisted codes leave the badge text from a previous bind.
            switch (TextUtils.isEmpty(data.matchStatus) ? -1 : Integer.parseInt(data.matchStatus)) {
                case 0:
                    holder.tvNBAStatus.setText(R.string.nba_conming);
                    holder.tvNBAStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_come_color));
                    break;
                case 9:
                    holder.tvNBAStatus.setText(R.string.nba_upconming);
                    holder.tvNBAStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_come_color));
                    break;
                case 1:
                    holder.tvNBAStatus.setText(R.string.nba_live);
                    holder.tvNBAStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.nba_live_color));
                    break;
                case 2:
                    // A missing score prints as 0, so a home score of 98 with no visitor score
                    // reads 98-0.
                    String hScore = TextUtils.isEmpty(data.hTeamScore) ? "0" : data.hTeamScore;
                    String vScore = TextUtils.isEmpty(data.vTeamScore) ? "0" : data.vTeamScore;
                    holder.tvNBAStatus.setText(hScore + "-" + vScore);
                    holder.tvNBAStatus.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_schedule_nav_bg_color));
                    break;
            }
        }

        // This is the first two branch tests negated, so text and marks are filled for every card
        // except the more tile and the two link types.
        if (!(data.viewType == TYPE_MORE) &&
                !(TextUtils.equals("ott://ad", data.oper) ||
                        TextUtils.equals("ott://NBAHomePage", data.oper))) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.vShadow.setVisibility(View.VISIBLE);
            holder.tvName.setText(data.title);
            // An empty subtitle leaves tvDesc with whatever text a previous bind gave it.
            if (!TextUtils.isEmpty(data.subTitle)) {
                holder.tvDesc.setText(Html.fromHtml(data.subTitle));
            }

            // Replaces the title set just above with the two team names.
            if (data.vt == VT_NBA) {
                holder.tvName.setText(data.hTeamName + "  VS  " + data.vTeamName);
            }

            holder.itemView.setTag(position);
            holder.tvScore.setText(data.grade);
            holder.blur_img.setBlurredView(holder.ivImg);

            // A missing VIP mark is made INVISIBLE and keeps its space, while a missing source
            // mark is made GONE and frees its space.
            if (TextUtils.equals("y", data.vp)) {
                holder.tvVip.setVisibility(View.VISIBLE);
            } else {
                holder.tvVip.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.equals("y", data.sr)) {
                holder.ivYoutube.setVisibility(View.VISIBLE);
            } else {
                holder.ivYoutube.setVisibility(View.GONE);
            }
        }

        // A new Handler on the binding thread's looper redraws the blur overlay once, 500 ms after
        // the bind, and the runnable keeps a reference to the holder until it runs.
        if (recyclerViewIndex == 0 && !isFirst) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.blur_img.invalidate();
                }
            }, 500);
        }

        // The listener captures this bind's data, and each rebind replaces it, so a recycled card
        // acts on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A more tile passes classyPageId as the extra and returns before any handler
                // lookup or logging.
                if (data.viewType == TYPE_MORE) {
                    Intent intent = new Intent(mContext, VideoClassActivity.class);
                    intent.putExtra(VideoClassActivity.EXTRA_TYPE, data.classyPageId);
                    mContext.startActivity(intent);
                    return;
                } else {
                    String oper = data.oper;
                    // Only the title, image URL, background URL, circle image and content id are
                    // copied into the HomeItemInfo that is passed on.
                    HomeItemInfo homeItemInfo = new HomeItemInfo();
                    homeItemInfo.setTitle(data.title);
                    homeItemInfo.useImgUrl = data.useImgUrl;
                    homeItemInfo.setBackgroundImageUrl(data.bgUrl);
                    homeItemInfo.circuleImgUrl = data.circuleImgUrl;
                    homeItemInfo.contId = data.contId;
                    // The handler is looked up by oper from the HomePageManager instance. setData
                    // runs before handleUrl so the handler already holds the item when it acts on
                    // the URL.
                    UrlHandler urlHandler = HomePageManager.getInstance(mContext).getHandler(oper);
                    LogViewStep.setSecondBlockName(data.title);
                    LogViewStep.setRecommendId("");
                    urlHandler.setData(homeItemInfo);
                    urlHandler.handleUrl(oper);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_item_teleplay_with_episode_v2;
    }

    @Override
    protected VerticalImageAdapter.ViewHolder createHolder(View view) {
        return new VerticalImageAdapter.ViewHolder(view);
    }

    @Override
    public float getScaleValue() {
        return 1.1f;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        FixedWHRatioImageView ivImg;
        @BindView(R.id.blurring_view)
        BlurringView blur_img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_source)
        ImageView ivYoutube;
        @BindView(R.id.tv_vip_mark)
        ImageView tvVip;
        @BindView(R.id.v_shadow)
        View vShadow;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time2)
        TextView tvTimeFocus;
        @BindView(R.id.tv_nba_status)
        TextView tvNBAStatus;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
