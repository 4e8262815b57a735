/*
 * Shows the user menu with the account name and six panels that each open another screen. The name
 * is set on creation and refreshed when an EventBus event reports a login change. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.FQActivity;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.model.CustomEvent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendarel.migutv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnimUtil;

public class UserProfileActivity extends BaseActivity {
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.ll_his)
    LinearLayout llHis;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Five panels get the shared focus animation; the history panel gets its own horizontal
        // shake on focus instead.
        setFocusAnim(llFav, llFeedback, llProfile, llSet, llVip);

        llHis.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AnimUtil.animateHorizontalShake(v);
                }
            }
        });
        // Runs after binding, since it writes to tvUserName.
        assignUiValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the six bound ids maps to one target screen; context is the launching context from
     * the base class.
     */
    @OnClick({R.id.ll_his, R.id.ll_fav, R.id.ll_feedback, R.id.ll_set, R.id.ll_profile, R.id.ll_vip})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_his:
                intent.setClass(context, HistoryActivity.class);
                break;
            case R.id.ll_fav:
                intent.setClass(context, FavSubActivity.class);
                break;
            case R.id.ll_feedback:
                intent.setClass(context, FQActivity.class);
                break;
            case R.id.ll_set:
                intent.setClass(context, SettingFragmentActivity.class);
                break;
            case R.id.ll_vip:
                intent.setClass(context, GooglePlayPayActivityV2.class);
                break;
            case R.id.ll_profile:
                intent.setClass(context, LoginSelectActivity.class);
                break;
        }
        context.startActivity(intent);
    }

    /**
     * An Object parameter receives every event posted to the default bus; only a CustomEvent of
     * type 100001 refreshes the name, and all others are ignored.
     */
    @Subscribe
    public void handleEvent(Object event) {
        Log.i(TAG, "handleEvent: ");
        if (event instanceof CustomEvent) {
            switch (((CustomEvent) event).getType()) {
                case 100001:
                    assignUiValue();
                    break;
            }
        }
    }

    /**
     * Shows the stored user name when logged in, otherwise the logged-out placeholder text.
     */
    private void assignUiValue() {
        if (MainApp.getInstance().isLoggedIn()) {
            tvUserName.setText(MainApp.getInstance().userInfo.getUserName());
        } else {
            tvUserName.setText(R.string.user_name_logout);
        }
    }
}
