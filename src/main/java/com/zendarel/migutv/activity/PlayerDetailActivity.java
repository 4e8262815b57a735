/*
 * Shows a player's detail screen with two tabs that react to both focus and clicks. initView reads
 * the player id from the launching intent, attaches the same listeners to both tab labels and
 * prepares the video list fragment for that player. initData starts a background request that
 * posts the player id as a form field. When the reply arrives, it is parsed on the main thread
 * into a PlayerBean that fills the name, number and a combined info line. Tab styling goes through
 * clearTabFocus first, so these handlers leave at most one tab underlined.
 */
package com.zendarel.migutv.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.TeamVideoListFragment;
import com.zendarel.migutv.model.PlayerBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateUtils;
import unnamed.HttpClient;
import unnamed.HttpResult;

public class PlayerDetailActivity extends AbstractBaseFragmentActivity{

    /**
     * Intent extra key for the player id; initView reads it and the request sends its value as the
     * "playerid" form field.
     */
    public static final String TYPE_PLAYER_ID = "extra_playerId";

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.v_tab1)
    View vTab1;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.v_tab3)
    View vTab3;

    private String mPlayerId;
    private String mTeamId;

    private Fragment mVideoFragment;
    private Fragment mPlayerFragment;

    /**
     * Id of the tab that last gained focus, 0 before any tab has had focus; the focus-loss branch
     * uses it to decide which tab to restyle.
     */
    int mLastViewId = 0;

    //Tab焦点监听
    private View.OnFocusChangeListener mOnfocusChanageListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Both tabs are reset before either is styled, so gaining focus leaves only the
            // focused tab underlined.
            clearTabFocus();
            if (b) {
                mLastViewId = view.getId();
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.tv_tab1:
                        tvTab1.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.item_schedule_nav_bg_color));
                        vTab1.setVisibility(View.VISIBLE);
                        switchTab(1);
                        break;
                    case R.id.tv_tab3:
                        tvTab3.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.item_schedule_nav_bg_color));
                        vTab3.setVisibility(View.VISIBLE);
                        switchTab(2);
                        break;
                    default:
                        break;
                }
            } else {
                // Example: tv_tab1 gains focus, so mLastViewId becomes tv_tab1; when it loses
                // focus it keeps the highlight colour but hides its underline, marking the
                // selected tab while focus is elsewhere.
                if (mLastViewId == R.id.tv_tab1) {
                    tvTab1.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.item_schedule_nav_bg_color));
                    vTab1.setVisibility(View.INVISIBLE);
                    switchTab(1);
                }else if (mLastViewId == R.id.tv_tab3){
                    tvTab3.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.item_schedule_nav_bg_color));
                    vTab3.setVisibility(View.INVISIBLE);
                    switchTab(3);
                }
            }
        }
    };

    //Tab点击监听
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.tv_tab1:
                    // Same styling as the focus-gain path, for clicks that arrive without a focus
                    // change.
                    clearTabFocus();
                    tvTab1.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.item_schedule_nav_bg_color));
                    vTab1.setVisibility(View.VISIBLE);
                    switchTab(1);
                    break;
                case R.id.tv_tab3:
                    clearTabFocus();
                    tvTab3.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.item_schedule_nav_bg_color));
                    vTab3.setVisibility(View.VISIBLE);
                    switchTab(2);
                    break;
            }
        }
    };

    /**
     * Puts both tab labels back to the normal text colour and hides both underlines.
     */
    public void clearTabFocus(){
        tvTab1.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.text_color));
        tvTab3.setTextColor(ContextCompat.getColor(PlayerDetailActivity.this,R.color.text_color));

        vTab1.setVisibility(View.INVISIBLE);
        vTab3.setVisibility(View.INVISIBLE);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_player_detail;
    }

    @Override
    public void initData() {
        // The network call runs off the main thread; the views are filled later in onPostExecute.
        new GetPlayerDataTask().execute();
    }

    public void initFragment() {
        // Reuses a fragment already registered under TeamVideoListFragment.TAG, such as one kept
        // after recreation, so a second copy is not built; otherwise a new one is created for this
        // player.
        mVideoFragment = getSupportFragmentManager().findFragmentByTag(TeamVideoListFragment.TAG);
        if (mVideoFragment == null) {
            mVideoFragment = TeamVideoListFragment.newInstance("", mPlayerId);
        }

        // Registered under key 1, the same index the first tab passes to switchTab.
        mFragmentMap.put(1,mVideoFragment);

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // getStringExtra returns null when the intent lacks the extra.
        mPlayerId = getIntent().getStringExtra(TYPE_PLAYER_ID);
        mTeamId = getIntent().getStringExtra("extra_teamId");

        tvTab1.setOnFocusChangeListener(mOnfocusChanageListener);
        tvTab3.setOnFocusChangeListener(mOnfocusChanageListener);
        tvTab1.setOnClickListener(mOnClickListener);
        tvTab3.setOnClickListener(mOnClickListener);

        // Runs after mPlayerId is set, because the fragment is created with it.
        initFragment();
    }

    @Override
    public void setNextAnim(FragmentTransaction ft) {
        // Transition for moving forward: new content slides in from the right while the old slides
        // out to the left.
        ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void setPreAnim(FragmentTransaction ft) {
        // Reverse of setNextAnim, for moving back.
        ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    class GetPlayerDataTask extends AsyncTask<String, Void, HttpResult> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected HttpResult doInBackground(String... params) {
            List<Pair<String, String>> list = new ArrayList<>();
            list.add(new Pair<>("playerid",mPlayerId));
            // Sends a single form field; the returned HttpResult may be null, which onPostExecute
            // checks.
            return HttpClient.postFormParams("http://sports.example/api/playerDetail", list);
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            // Views change only for a non-null, successful reply with a non-empty UTF-8 body;
            // otherwise they keep their layout defaults.
            if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())){
                try {
                    PlayerBean playerBean = new Gson().fromJson(result.getBodyUtf8(),PlayerBean.class);

                    // birthdate is taken as epoch milliseconds; e.g. position "Forward", height
                    // 180 and weight 75 give "Forward  |  180cm  |  75kg  |  " followed by the
                    // formatted birth month.
                    String info = playerBean.positiondescription + "  |  " + playerBean.height + "cm  |  " + playerBean.weight + "kg  |  " + DateUtils.formatMonth(new Date(playerBean.birthdate));
                    tvInfo.setText(info);
                    tvName.setText(playerBean.cnname);
                    tvNum.setText(String.valueOf(playerBean.number));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
