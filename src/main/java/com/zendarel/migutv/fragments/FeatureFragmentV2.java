/*
 * Variant of the feature strip built on TvRecyclerView, where selecting a card fills the header
 * and then cross-fades the background poster. Items whose view type is 19 fill the ll_nba panel
 * with team logos, names, date, time and a status label; all other items show title text.
 * Selection callbacks drive the flow: onItemSelected calls updateUI, hides the card's own labels
 * through setItemViewFocus and moves the activity's shared focus border. onItemPreSelected
 * restores the labels on the card being left. setItemList must run before initView for the first
 * item to show at once, because initView calls updateUI only when mDatas already holds data.
 */
package com.zendarel.migutv.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.media.ViviTV.model.HomeItemInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.FeatureImgAdapter;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtil;
import unnamed.CellItem;
import unnamed.DateUtils;
import unnamed.ImageLoader;
import unnamed.SpacingDecoration;

/**
 * 首页运营单元item 关键帧图片栏目
 */
public class FeatureFragmentV2 extends AbstractBaseFragment  {
    @BindView(R.id.recycler_view) TvRecyclerView recyclerView;
    @BindView(R.id.iv_bg) SimpleDraweeView ivBg;
    @BindView(R.id.tv_actor) TextView tvActor;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_himg) SimpleDraweeView ivHimg;
    @BindView(R.id.tv_hteam) TextView tvHteam;
    @BindView(R.id.tv_date1) TextView tvDate;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_time1) TextView tvTime;
    @BindView(R.id.iv_vimg) SimpleDraweeView ivVimg;
    @BindView(R.id.tv_vteam) TextView tvVteam;
    @BindView(R.id.ll_nba) LinearLayout llNba;
    ArrayList<HomeItemInfo> mDatas = new ArrayList<>();
    private FeatureImgAdapter mAdatper;
    private String mLastImg = "";
    /**
     * Borrowed from the hosting activity when it implements FocusBorderHelper; it stays null
     * otherwise, and onMoveFocusBorder then does nothing.
     */
    private FocusBorder mFocusBorder;     //边框

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_item_feature;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mAdatper = new FeatureImgAdapter(mDatas);
        mAdatper.setIsFoucsZoom(false);
        recyclerView.addItemDecoration(new SpacingDecoration(mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp), 0));

        recyclerView.setAdapter(mAdatper);
        // Keeps the selected card scrolled to the centre of the strip.
        recyclerView.setSelectedItemAtCentered(true);
        if (getActivity() instanceof FocusBorderHelper) {
            mFocusBorder = ((FocusBorderHelper) getActivity()).getFocusBorder();
        }


        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                 // Called for the card that is losing selection; it shows that card's name and
                 // time labels again.
                 setItemViewFocus(itemView, false, mDatas.get(position));
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                updateUI(mDatas.get(position));
                setItemViewFocus(itemView, true, mDatas.get(position));
                // Draws the border around the newly selected card at 1.1 scale in both directions.
                onMoveFocusBorder(itemView, 1.1f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });

        recyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Left or right at the strip's edge shakes the focused card and returns true,
                // consuming the key so focus stays put; up and down return false, so focus can
                // leave the strip.
                switch (direction) {
                    case View.FOCUS_DOWN:

                        break;
                    case View.FOCUS_LEFT:
                        AnimUtil.animateHorizontalShake(focused);

                        return true;
                    case View.FOCUS_UP:

                        break;
                    case View.FOCUS_RIGHT:
                        AnimUtil.animateHorizontalShake(focused);

                        return true;

                }
                return false;
            }
        });


        // Shows the first item without waiting for a selection event; skipped when setItemList has
        // not yet been called.
        if(mDatas.size() > 0 ) {
            updateUI(mDatas.get(0));
        }

    }



    protected void onMoveFocusBorder(View focusView, float scale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(focusView, FocusBorder.OptionsFactory.get(scale, scale));
        }
    }

    public void setItemList(List<CellItem> bodyList) {
        for(CellItem item : bodyList ) {
            HomeItemInfo playbill = (HomeItemInfo) item;
            mDatas.add(playbill);
        }

    }

    /**
     * Only cards of view type 19 react here. Their tv_name and tv_time labels are looked up inside
     * the card view, not the fragment. They are hidden while the card is selected, so the header
     * shows the details instead, and shown again otherwise.
     */
    public void setItemViewFocus(View focusView, boolean isFocus, HomeItemInfo itemInfo) {
        if (itemInfo.getViewType() == 19) {
            TextView textView = (TextView) focusView.findViewById(R.id.tv_name);
            TextView tvTime = (TextView) focusView.findViewById(R.id.tv_time);
            if (isFocus) {
                textView.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);

            }

        }
    }


    long mLastAnimTime = 0l;
    ObjectAnimator mLastAnim;
    /**
     * Serves both as the cancel window and as the duration of each fade, so fade-out plus fade-in
     * takes about 1000 ms.
     */
    int animTime = 500;
    public void startBgAnim(final String url) {
        // A fade started less than animTime ago may still be running. Cancelling it sets its
        // listener's flag, so that listener's onAnimationEnd skips the image load and only the
        // latest URL is shown.
        if(System.currentTimeMillis()- mLastAnimTime< animTime  && mLastAnim != null ) {
            mLastAnim.cancel();
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBg, "alpha", 1f, 0.4f);
        animator.setDuration(animTime);
        animator.start();

        mLastAnim = animator;
        mLastAnimTime = System.currentTimeMillis();

        animator.addListener(new Animator.AnimatorListener() {
            boolean mCancelled;
            @Override
            public void onAnimationStart(Animator animation) {
              }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) return;
                ImageLoader.loadUri(ivBg, url);
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivBg, "alpha", 0.2f, 1f);
                animator.setDuration(animTime);
                animator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) { mCancelled = true; }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });


    }

    public void updateUI(HomeItemInfo info) {
        // Clears the header text because the ll_nba panel is shown in its place.
        if (info.getViewType() == 19) {
            tvName.setText("");
            tvDesc.setText("");
            tvType.setText("");
            tvActor.setText("");
            llNba.setVisibility(View.VISIBLE);
            ImageLoader.loadUriOrPlaceholder(ivHimg, info.hTeamImg);
            ImageLoader.loadUriOrPlaceholder(ivVimg, info.vTeamImg);
            tvHteam.setText(info.hTeamName);
            tvVteam.setText(info.vTeamName);
            // Date and time both come from the same startTime field and are only formatted
            // differently by DateUtils.
            tvDate.setText(DateUtils.formatMonthDay(info.startTime));
            tvTime.setText(DateUtils.formatTime(info.startTime));
            // matchStatus is parsed as a decimal integer, so a non-numeric value throws
            // NumberFormatException; an empty or null value leaves the status label as it was.
            if (!TextUtils.isEmpty(info.matchStatus)) {
                int matchStatutValue = Integer.parseInt(info.matchStatus);
                // Only 0, 1, 2 and 9 are handled; any other number keeps the previous text and
                // colour. Case 2 shows the score: for example, hTeamScore 102 and vTeamScore 98
                // give "102:98".
                switch (matchStatutValue) {
                    case 0:
                        tvStatus.setText(R.string.nba_conming);
                        tvStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nba_come_color));

                        break;
                    case 1:
                        tvStatus.setText(R.string.nba_live);
                        tvStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nba_live_color));

                        break;
                    case 2:

                        tvStatus.setText(info.hTeamScore + ":" + info.vTeamScore);
                        tvStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.item_schedule_nav_bg_color));
                        break;
                    case 9:

                        tvStatus.setText(R.string.nba_upconming);
                        tvStatus.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nba_come_color));
                        break;
                }
            }
        } else {
            llNba.setVisibility(View.GONE);
            // Captions appear only when isShowCaptionName is 1; title and subtitle are parsed as
            // HTML, and empty or null fields become empty strings.
            if (info.isShowCaptionName == 1) {
                tvName.setText(!TextUtils.isEmpty(info.getTitle()) ? Html.fromHtml(info.getTitle()) : "");
                tvDesc.setText(!TextUtils.isEmpty(info.subTitle) ? Html.fromHtml(info.subTitle) : "");
                tvType.setText(!TextUtils.isEmpty(info.menuName) ? info.menuName : "");
                tvActor.setText(!TextUtils.isEmpty(info.actors) ? info.actors : "");
            } else {
                tvName.setText("");
                tvDesc.setText("");
                tvType.setText("");
                tvActor.setText("");
            }

        }

        // Runs for both layouts, so the background fades whenever the poster URL differs from the
        // last one started.
        if(!TextUtils.equals(info.bgPosterImg, mLastImg)) {
            startBgAnim(info.bgPosterImg);
            mLastImg = info.bgPosterImg;
        }

    }


}
