/*
 * Shows a horizontal strip of feature cards and refreshes a header from the card that gains focus
 * or is clicked. The header takes that item's title, subtitle, menu name and actors, and the
 * background poster cross-fades to the item's image. Items arrive through setItemList, which fills
 * the list that initView hands to the adapter. The focus and click callbacks look that list up by
 * position and call updateUI, which calls startBgAnim only when the poster URL has changed.
 * FeatureFragment_ViewBinding fills the view fields before initView uses them.
 */
package com.zendarel.migutv.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.media.ViviTV.model.HomeItemInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.FeatureImgAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CellItem;
import unnamed.ImageLoader;
import unnamed.SpacingDecoration;

/**
 * 首页运营单元item 关键帧图片栏目
 */
public class FeatureFragment extends AbstractBaseFragment  {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.iv_bg) SimpleDraweeView ivBg;
    @BindView(R.id.tv_actor) TextView tvActor;
    @BindView(R.id.tv_type) TextView tvType;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_name) TextView tvName;
    /**
     * Passed to the adapter in initView and indexed by adapter position in the focus and click
     * callbacks, so positions in the strip must match indexes here.
     */
    ArrayList<HomeItemInfo> mDatas = new ArrayList<>();
    private FeatureImgAdapter mAdatper;
    /**
     * Poster URL of the last fade that was started; it starts empty, so the first item with a
     * non-empty poster always triggers a fade.
     */
    private String mLastImg = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_item_feature;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp), 0));
        mAdatper = new FeatureImgAdapter(mDatas);
        mAdatper.setIsFoucsZoom(false);
        mAdatper.setOnFocusChange(mOnFocusChange);
        mAdatper.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                updateUI(mDatas.get(position));
            }
        });
        recyclerView.setAdapter(mAdatper);
    }

    /**
     * Moving focus onto a card refreshes the header and background the same way a click does, so
     * the panel follows D-pad navigation without any key press.
     */
    FeatureImgAdapter.OnFocusChange mOnFocusChange = new FeatureImgAdapter.OnFocusChange(){
        @Override
        public void onFocusChage(int position) {
            updateUI(mDatas.get(position));
        }
    };

    /**
     * Appends rather than replaces, so calling it twice duplicates items; each CellItem is cast to
     * HomeItemInfo, and any other subtype throws ClassCastException.
     */
    public void setItemList(List<CellItem> bodyList) {
        for(CellItem item : bodyList ) {
            HomeItemInfo playbill = (HomeItemInfo) item;
            mDatas.add(playbill);
        }

    }

    /**
     * Start time and animator of the most recent fade-out, read by the next startBgAnim call to
     * decide whether to cancel it.
     */
    long mLastAnimTime = 0l;
    ObjectAnimator mLastAnim;
    public void startBgAnim(final String url) {
        // A background fade started less than 750 ms ago is still running, so it is cancelled
        // before the next one starts. A cancelled fade's listener skips its load in onAnimationEnd,
        // so only the newest URL gets loaded.
        if(System.currentTimeMillis() - mLastAnimTime< 750  && mLastAnim != null ) {
            mLastAnim.cancel();
        }

        // Fades out from full opacity to 0.4 over 750 ms; the new image loads only when this ends,
        // then fades in from 0.2 to 1 over another 750 ms, so one change takes about 1.5 s.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivBg, "alpha", 1f, 0.4f);
        animator.setDuration(750);
        animator.start();

        mLastAnim = animator;
        mLastAnimTime = System.currentTimeMillis();

        animator.addListener(new Animator.AnimatorListener() {
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
              }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                ImageLoader.loadUri(ivBg, url);
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivBg, "alpha", 0.2f, 1f);
                animator.setDuration(750);
                animator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });


    }

    public void updateUI(HomeItemInfo info) {
        tvName.setText(info.getTitle());
        tvDesc.setText(info.subTitle);
        tvType.setText(info.menuName);
        tvActor.setText(info.actors);

        // TextUtils.equals treats two nulls as equal, so refocusing a card with the same poster
        // leaves the background alone and restarts no animation.
        if(!TextUtils.equals(info.bgPosterImg, mLastImg)) {
            startBgAnim(info.bgPosterImg);
            mLastImg = info.bgPosterImg;
        }

    }


}
