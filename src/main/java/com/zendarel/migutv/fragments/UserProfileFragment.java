/*
 * Builds a TV profile menu with six entries: VIP, profile, favourites, history, feedback and
 * settings. initView registers with EventBus, attaches the shared focus animation and icon-alpha
 * listener and the key listeners, fills the name and avatar from MainApp's login state, and puts
 * focus on the profile entry. Later events of type 100001 refresh the name and avatar. A click
 * opens the activity that matches the entry, and onDestroy unregisters from EventBus. An optional
 * area-limit image, enabled with setIpAreaLitmit, takes focus and exits the app when clicked.
 */
package com.zendarel.migutv.fragments;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.FQActivity;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.model.CustomEvent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.FavSubActivity;
import com.zendarel.migutv.activity.HistoryActivity;
import com.zendarel.migutv.activity.HomeActivityV3;
import com.zendarel.migutv.activity.LoginRegActivity;
import com.zendarel.migutv.activity.LoginSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnimUtil;

public class UserProfileFragment extends AbstractBaseFragment {

    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.ll_his)
    LinearLayout llHis;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_profile)
    ImageView ivAvatar;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.iv_his)
    ImageView ivHis;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_ip_limit)
    ImageView ivIpLimit;

    private boolean isShowIpArea = false;

    @Subscribe
    public void handleEvent(Object object) {
        if (!(object instanceof CustomEvent)) return;
        CustomEvent customEvent = (CustomEvent) object;
        switch (customEvent.getType()) {
            case 100001:
                assignUiValue();
                break;
            default:
                break;
        }
    }

    private void assignUiValue() {
        MainApp.getInstance();
        // When logged in, the panda avatar and the name from userInfo are shown; otherwise the
        // default avatar and the logged-out text are shown.
        if (MainApp.isLoggedIn()) {
            ivAvatar.setImageResource(R.mipmap.ic_profile_panda);
            tvUserName.setText(MainApp.getInstance().userInfo.getUserName());
        } else {
            ivAvatar.setImageResource(R.mipmap.ic_profile_head_pic_def);
            tvUserName.setText(R.string.user_name_logout);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration happens here but unregistering happens in onDestroy, so events keep
        // arriving while the fragment is hidden or its views are being rebuilt.
        EventBus.getDefault().register(this);
        // Listeners are attached before the first requestFocus below, so the profile entry's focus
        // animation and icon alpha apply at once.
        setFocusAlpha(llHis, llFav, llFeedback, llProfile, llSet, llVip);
        assignUiValue();
        llHis.setOnKeyListener(AnimUtil.leftUpKeyListener);
        llSet.setOnKeyListener(AnimUtil.rightUpKeyListener);
        llFav.setOnKeyListener(AnimUtil.upKeyListener);
        llProfile.setOnKeyListener(AnimUtil.upKeyListener);
        llVip.setOnKeyListener(AnimUtil.upKeyListener);
        llFeedback.setOnKeyListener(AnimUtil.upKeyListener);
        llProfile.requestFocus();
        // Read only here, so setIpAreaLitmit must be called before initView runs to have any
        // visible effect.
        if (isShowIpArea) {
            ivIpLimit.setImageResource(R.mipmap.ic_ip_area_limit);
            ivIpLimit.setVisibility(View.VISIBLE);
            // The cast requires the fragment to be hosted by a HomeActivityV3; any other host
            // throws ClassCastException on click.
            ivIpLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeActivityV3) getActivity()).exitApp();
                }
            });
            // Requested after llProfile, so when the image is shown it ends up holding focus.
            ivIpLimit.requestFocus();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Focus returns to the profile entry each time the fragment is shown again.
        if (!hidden) {
            llProfile.requestFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_vip, R.id.ll_feedback, R.id.ll_set, R.id.ll_his, R.id.ll_profile, R.id.ll_fav})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // The six cases match the six ids given to @OnClick, so the intent always has a target
        // class before startActivity.
        switch (view.getId()) {
            case R.id.ll_vip:
                intent.setClass(mActivity, GooglePlayPayActivityV2.class);
                break;
            case R.id.ll_feedback:
                intent.setClass(mActivity, FQActivity.class);
                break;
            case R.id.ll_his:
                intent.setClass(mActivity, HistoryActivity.class);
                break;
            case R.id.ll_set:
                intent.setClass(mActivity, SettingFragmentActivity.class);
                break;
            case R.id.ll_profile:
                MainApp.getInstance();
                // A logged-in user goes to LoginSelectActivity, and anyone else goes to
                // LoginRegActivity.
                if (MainApp.isLoggedIn()) {
                    intent.setClass(mActivity, LoginSelectActivity.class);
                } else {
                    intent.setClass(mActivity, LoginRegActivity.class);
                }
                break;
            case R.id.ll_fav:
                intent.setClass(mActivity, FavSubActivity.class);
                break;
        }
        mActivity.startActivity(intent);
    }

    /**
     * Gives every view passed in the same shared focus listener.
     */
    public void setFocusAlpha(View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setOnFocusChangeListener(onFocusChangeAlphaListener);
        }
    }

    public void setIpAreaLitmit(boolean isShowIpArea) {
        this.isShowIpArea = isShowIpArea;
    }

    /**
     * Runs on both focus gain and focus loss. Each call dims all six icons to 0.6 and then
     * brightens the one that belongs to v. Moving from favourites to history gives two calls, and
     * whichever runs last decides which icon stays at full alpha.
     */
    private View.OnFocusChangeListener onFocusChangeAlphaListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                v.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.twowayview_item_anim_get_focus));
            } else {
                v.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.twowayview_item_anim_lose_focus));
            }
            ivAvatar.setAlpha(0.6f);
            ivFav.setAlpha(0.6f);
            ivFeedback.setAlpha(0.6f);
            ivHis.setAlpha(0.6f);
            ivSet.setAlpha(0.6f);
            ivVip.setAlpha(0.6f);
            switch (v.getId()) {
                case R.id.ll_profile:
                    ivAvatar.setAlpha(1f);
                    break;
                case R.id.ll_vip:
                    ivVip.setAlpha(1f);
                    break;
                case R.id.ll_fav:
                    ivFav.setAlpha(1f);
                    break;
                case R.id.ll_his:
                    ivHis.setAlpha(1f);
                    break;
                case R.id.ll_feedback:
                    ivFeedback.setAlpha(1f);
                    break;
                case R.id.ll_set:
                    ivSet.setAlpha(1f);
                    break;
            }
        }
    };
}
