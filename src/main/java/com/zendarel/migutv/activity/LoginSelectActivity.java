/*
 * Shows a profile menu whose content depends on whether MainApp reports a logged-in user. onCreate
 * inflates the layout, binds the views, registers with the default EventBus and fills the views
 * through initViews. A logged-in user gets a welcome line, an expiry lookup, a pay entry and a
 * logout entry; anyone else gets mobile and TV login entries. Clicks on the two rows lead to the
 * payment screen, a logout task or LoginRegActivity. A CustomEvent of type 100001 posted on the
 * bus closes the screen, and the subscription is dropped in onDestroy.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.media.ViviTV.model.CustomEvent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendarel.migutv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.LottieLoadingDialog;
import unnamed.LoginSelectLogoutTask;

public class LoginSelectActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.ll_tv)
    LinearLayout llTv;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.img_mobile)
    ImageView imgMobile;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.img_tv)
    ImageView imgTv;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_tv)
    TextView tvTv;

    // Loads the VIP expiry date from the server and shows it next to the renew hint
    public void getVipValidityPeriod() {
        // execute() runs the request on AsyncTask's default executor, and onPostExecute receives
        // the body on the main thread.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(Void... params) {
                List<Pair<String, String>> params2 = new ArrayList<>();
                // The user is identified by the stored user name, sent under the key email.
                params2.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
                HttpResult result =
                        HttpClient.getWithParams("http://video-api.example/mg/MgGoodsOrder/goodsExpDate", params2);
                // A missing result becomes null, which onPostExecute treats the same as an empty
                // body.
                return null == result ? null : result.getBodyUtf8();
            }

            @Override
            protected void onPostExecute(String s) {
                // A null or empty body leaves the default expiry text and header image in place. A
                // body s becomes the renew_now text, one space, then s.
                if (!TextUtils.isEmpty(s)) {
                    String vipInfo = getString(R.string.renew_now) + " " + s;
                    tvExp.setText(vipInfo);
                    ivHeader.setImageResource(R.mipmap.ic_profile_panda_vip);
                }
                // The header is made visible once the request has finished, whatever its outcome.
                ivHeader.setVisibility(View.VISIBLE);
            }
        };

        task.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);
        // Binding has to come before initViews, because initViews writes into the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        setFocusAnim(llTv, llMobile);
    }

    /**
     * Sets icons and labels of the two clickable rows by login state, so the same rows mean pay
     * and logout when logged in, and mobile and TV login otherwise. Profile and customer-service
     * blocks are only shown when logged in.
     */
    public void initViews() {
        if (MainApp.getInstance().isLoggedIn()) {
            tvName.setText(String.format(getResources().getString(R.string.gp_welcome),
                    MainApp.getInstance().userInfo.getUserName()));
            getVipValidityPeriod();
            llCustomService.setVisibility(View.VISIBLE);
            llProfile.setVisibility(View.VISIBLE);
            imgMobile.setImageResource(R.mipmap.ic_profile_vip);
            tvMobile.setText(R.string.profile_open_vip);

            imgTv.setImageResource(R.mipmap.ic_profile_logout);
            tvTv.setText(R.string.exit);
        } else {
            llCustomService.setVisibility(View.GONE);
            llProfile.setVisibility(View.GONE);
            imgMobile.setImageResource(R.mipmap.ic_profile_mobile);
            tvMobile.setText(R.string.profile_login_mobile);

            imgTv.setImageResource(R.mipmap.ic_profile_tv);
            tvTv.setText(R.string.profile_login_tv);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the default bus would keep a
        // reference to this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleEvent(Object ev) {
        Log.i(TAG, "handleEvent: ");
        if (!(ev instanceof CustomEvent)) {
            return;
        }
        CustomEvent cEv = (CustomEvent) ev;
        // Any other CustomEvent type is ignored and the screen stays open.
        if (cEv.getType() != 100001) {
            return;
        }

        finish();
    }
    @OnClick({R.id.ll_mobile, R.id.ll_tv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mobile:
                // While logged out this row has no action.
                if (MainApp.getInstance().isLoggedIn()){
                    startActivity(new Intent(this, GooglePlayPayActivityV2.class));
                }

                break;
            case R.id.ll_tv:
                if(MainApp.getInstance().isLoggedIn()) {
                    // The current token, a loading dialog and this activity are handed to the
                    // logout task.
                    String token = MainApp.getInstance().userInfo.getToken();
                    LottieLoadingDialog ld = new LottieLoadingDialog(this);
                    LoginSelectLogoutTask logoutTask2 = new LoginSelectLogoutTask(ld, token, this);
                    logoutTask2.execute();
                }else {
                    startActivity(new Intent(this, LoginRegActivity.class));
                }
                break;
        }
    }
}
