/*
 * Shows one team's detail screen: the team id arrives as an intent extra, and two background
 * requests fetch the team's profile and its season record. The profile result fills the name and
 * logo, sets the subscribe state and focuses the first tab. The record result fills the info line.
 * Clicking the subscribe panel toggles the team in a local store and broadcasts the change. The
 * three tabs are highlighted on focus or click and pass their number to switchTab. initView sets
 * mTeamId and mDao, which the tasks and the subscribe handler read, so it must run before
 * initData.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.zendarel.migutv.database.greendao.CBATeamDaoUtils;
import com.zendarel.migutv.fragments.TeamScheduleFragment;
import com.zendarel.migutv.fragments.TeamVideoListFragment;
import com.zendarel.migutv.model.TeamDataBean;
import com.zendarel.migutv.model.TeamDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastActions;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;

public class TeamDetailActivity extends AbstractBaseFragmentActivity {
    @BindView(R.id.iv_sub)
    ImageView ivSub;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    @BindView(R.id.tv_sub_tips)
    TextView tvSubTips;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.v_tab1)
    View vTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.v_tab2)
    View vTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.v_tab3)
    View vTab3;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;

    /**
     * Intent extra key that initView reads; if callers leave it out, mTeamId is null and null is
     * sent as the teamid request value.
     */
    public static final String EXTRA_TEAMID = "extra_teamId";

    private String mTeamId;

    private Fragment mVideoFragment;
    private Fragment mScheduleFragment;
    private Fragment mPlayerFragment;

    /**
     * Created in initView; holds the subscribed teams, looked up and deleted by team id.
     */
    CBATeamDaoUtils mDao;
    /**
     * Stays null until the profile response parses; the subscribe click and updateSubIcon depend
     * on it.
     */
    TeamDetailBean mTeamBean;

    /**
     * Each branch resets all three tabs first and only then colors the chosen one, because
     * clearTabFocus afterwards would wipe the highlight.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.tv_tab2) {
                clearTabFocus();
                tvTab2.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                vTab2.setVisibility(View.VISIBLE);
                switchTab(2);
            } else if (i == R.id.tv_tab1) {
                clearTabFocus();
                tvTab1.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                vTab1.setVisibility(View.VISIBLE);
                switchTab(1);
            } else if (i == R.id.tv_tab3) {
                clearTabFocus();
                tvTab3.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                vTab3.setVisibility(View.VISIBLE);
                switchTab(3);
            }
        }
    };

    /**
     * Id of the tab that last gained focus, 0 until one does; the focus-loss branch uses it
     * because the tab losing focus is not re-read.
     */
    int mLastViewId = 0;
    private View.OnFocusChangeListener mOnFocusChanageListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both focus gain and loss, so every event starts from three plain tabs.
            clearTabFocus();
            if (hasFocus) {
                mLastViewId = v.getId();
                switch (v.getId()) {
                    case R.id.tv_tab1:
                        vTab1.setVisibility(View.VISIBLE);
                        tvTab1.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                        switchTab(1);
                        break;
                    case R.id.tv_tab2:
                        vTab2.setVisibility(View.VISIBLE);
                        tvTab2.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                        switchTab(2);
                        break;
                    case R.id.tv_tab3:
                        vTab3.setVisibility(View.VISIBLE);
                        tvTab3.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                        switchTab(3);
                        break;
                }
            } else {
                // On focus loss the last tab gets its highlight color back but keeps its underline
                // hidden, so it stays marked while focus moves into the content. For example,
                // focusing tv_tab2 and then moving down leaves tv_tab2 colored, vTab2 invisible
                // and switchTab(2) called again.
                switch (mLastViewId) {
                    case R.id.tv_tab1:
                        tvTab1.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                        vTab1.setVisibility(View.INVISIBLE);
                        switchTab(1);
                        break;
                    case R.id.tv_tab2:
                        tvTab2.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                        vTab2.setVisibility(View.INVISIBLE);
                        switchTab(2);
                        break;
                    case R.id.tv_tab3:
                        tvTab3.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.item_schedule_nav_bg_color));
                        vTab3.setVisibility(View.INVISIBLE);
                        switchTab(3);
                        break;
                }
            }
        }
    };

    /**
     * Mirrors whether mTeamBean.id is in the local store; needs a non-null mTeamBean, so it is
     * called only after a successful parse or a toggle.
     */
    final void updateSubIcon(){
        if(mDao.queryTeamExits(mTeamBean.id)){
            ivSub.setImageResource(R.mipmap.ic_sub);
            tvSubTips.setVisibility(View.VISIBLE);
            tvSub.setText(R.string.cba_sub_already);
        }else{
            ivSub.setImageResource(R.mipmap.ic_no_sub);
            tvSubTips.setVisibility(View.GONE);
            tvSub.setText(R.string.cba_sub);
        }
    }

    private View.OnClickListener mSubOnClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(mTeamBean == null){
                return;
            }
            // Toggles subscription: a stored team is removed by deleting the record fetched by id,
            // and a new one is stored by inserting the parsed bean.
            if(mDao.queryTeamExits(mTeamBean.id)){
                mDao.deleteTeam(mDao.queryTeamById(mTeamBean.id));
            }else{
                mDao.insertTeam(mTeamBean);
            }
            updateSubIcon();
            // A local broadcast stays inside the app process; the action string is built from this
            // context, so receivers must register the same action.
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.getTeamSubChangedAction(TeamDetailActivity.this));
            LocalBroadcastManager.getInstance(TeamDetailActivity.this).sendBroadcast(intent);
        }
    };


    /**
     * Uses INVISIBLE rather than GONE so the underline keeps its space and the tab row does not
     * shift.
     */
    public void clearTabFocus(){
        tvTab1.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvTab2.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvTab3.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        vTab1.setVisibility(View.INVISIBLE);
        vTab2.setVisibility(View.INVISIBLE);
        vTab3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPreAnim(FragmentTransaction beginTransaction) {
        beginTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void setNextAnim(FragmentTransaction beginTransaction) {
        beginTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void initView(View mRoot, Bundle mSavedInstanceState) {
        // Must be read before initFragment, because both fragment factories take the team id.
        mTeamId = getIntent().getStringExtra(EXTRA_TEAMID);
        llSub.setOnClickListener(mSubOnClickListener);
        tvTab1.setOnFocusChangeListener(mOnFocusChanageListener);
        tvTab2.setOnFocusChangeListener(mOnFocusChanageListener);
        tvTab3.setOnFocusChangeListener(mOnFocusChanageListener);
        tvTab1.setOnClickListener(mOnClickListener);
        tvTab2.setOnClickListener(mOnClickListener);
        tvTab3.setOnClickListener(mOnClickListener);
        mDao = new CBATeamDaoUtils(this);
        initFragment();
    }

    public void initFragment() {
        // Fragments found by tag after a recreation are reused so duplicates are not added; new
        // instances are built only when none exists.
        mVideoFragment = getSupportFragmentManager().findFragmentByTag(TeamVideoListFragment.TAG);
        if(mVideoFragment == null){
            mVideoFragment = TeamVideoListFragment.newInstance(mTeamId, "");
        }
        // Map keys 1 and 2 match the tab numbers the listeners pass to switchTab.
        mFragmentMap.put(1, mVideoFragment);

        mScheduleFragment = getSupportFragmentManager().findFragmentByTag(TeamScheduleFragment.TAG);
        if(mScheduleFragment == null){
            mScheduleFragment = TeamScheduleFragment.newInstance(mTeamId);
        }
        mFragmentMap.put(2, mScheduleFragment);
    }

    @Override
    public void initData() {
        // The two requests run on their own and may finish in either order; each writes only its
        // own views.
        new GetTeamDetailTask().execute();
        new GetTeamDataTask().execute();
    }

    class GetTeamDetailTask extends AsyncTask<String, String, HttpResult> {
        @Override
        protected void onPreExecute() {
            // Shown here and dismissed at the end of handleResult on every path.
            dialog.show();
        }

        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> list = new ArrayList<>();
            list.add(new Pair("teamid", mTeamId));
            return HttpClient.getWithParams("http://sports-api.example/mg/MgSports/teamDetail", list);
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            handleResult(result);
        }

        protected void handleResult(HttpResult result){
            // On failure, an empty body or a body that is not valid JSON mTeamBean stays null, and
            // the subscribe click does nothing.
            if(result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())){
                try {
                    // Fills the name, logo and subscribe state only after the parse succeeds, so
                    // the views keep their layout defaults on failure.
                    mTeamBean = new Gson().fromJson(result.getBodyUtf8(), TeamDetailBean.class);
                    tvName.setText(mTeamBean.teamcnname);
                    ImageLoader.loadImage(ivImg, mTeamBean.logo);
                    updateSubIcon();
                    // Requesting focus fires the focus listener, which highlights tab 1 and calls
                    // switchTab(1).
                    tvTab1.requestFocus();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // Dismissed whether the response failed, was empty or did not parse.
            dialog.dismiss();
        }
    }

    /**
     * Shows no progress dialog; a failed or empty response leaves tvInfo unchanged.
     */
    class GetTeamDataTask extends AsyncTask<String, String, HttpResult> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> list = new ArrayList<>();
            list.add(new Pair("teamid", mTeamId));
            return HttpClient.getWithParams("http://sports-api.example/mg/MgSports/teamDetailMore", list);
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            handleResult(result);
        }

        protected void handleResult(HttpResult result){
            if(result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())){
                try {
                    TeamDataBean teambean = new Gson().fromJson(result.getBodyUtf8(), TeamDataBean.class);

                    // Arguments fill the resource's placeholders in this order: conference rank,
                    // current season, wins, losses; the result is rendered as HTML, so the
                    // resource may carry markup.
                    String str = String.format(getResources().getString(R.string.cba_rank_team_data),
                            teambean.conferencerank, teambean.getCurrseason(), teambean.wins, teambean.losses);
                    tvInfo.setText(Html.fromHtml(str));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
