/*
 * Shows NBA team rankings on a two-page vertical pager, with west on page 0 and east on page 1,
 * each page an NBATeamRankFragment. initView builds the pages and shows the loading dialog.
 * initData starts GetTeamListTask, whose onPostExecute hands each ranking group to the fragment
 * for its conference and then dismisses the dialog. onKeyDown turns D-pad down and up into page
 * changes when the current page's fragment reports isHasFavData() as false.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.fragments.NBATeamRankFragment;
import com.zendarel.migutv.model.NBATeamRankBeanV2;
import com.zendarel.migutv.weight.ultraviewpager.UltraViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentListPagerAdapter;
import unnamed.HttpClient;
import unnamed.HttpResult;

/**
 * NBA球队排名
 */

public class NBATeamRankActivity extends AbstractBaseFragmentActivity {

    @BindView(R.id.main_layout_pager)
    UltraViewPager vpMain;

    private FragmentListPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private NBATeamRankFragment westTeamRankFragment;
    private NBATeamRankFragment eastTeamRankFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nba_team_rank;
    }

    @Override
    public void initData() {
        new GetTeamListTask().execute();
    }

    @Override
    public void initView(View container, Bundle savedInstanceState) {
        // The loading animation is set before dialog.show() below, so the dialog opens with it.
        // Here the dialog is shown in initView rather than in an onPreExecute.
        dialog.setAnimationAsset("nba_loading1.json");

        // The order in which pages are added fixes their indexes: page 0 is west and page 1 is
        // east, matching the checks in onKeyDown.
        westTeamRankFragment = NBATeamRankFragment.newInstance(0);
        eastTeamRankFragment = NBATeamRankFragment.newInstance(1);

        fragments.add(westTeamRankFragment);
        fragments.add(eastTeamRankFragment);

        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(adapter);
        vpMain.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);

        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event is acted on. Down on page 0 moves to page 1 only when the
        // west fragment reports no fav data; in every other case the key falls through to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            int currentPos = vpMain.viewPager.getCurrentItem();
            if (0 == currentPos && !westTeamRankFragment.isHasFavData()) {
                scrollNextPage();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            int currentPos = vpMain.viewPager.getCurrentItem();
            if (1 == currentPos && !eastTeamRankFragment.isHasFavData()) {
                scrollLastPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Besides moving the pager back one page, this calls setSelectBottom on the west fragment,
     * which is the page being returned to from the east page.
     */
    public void scrollLastPage() {
        vpMain.scrollLastPage();
        westTeamRankFragment.setSelectBottom();
    }

    public void scrollNextPage() {
        vpMain.scrollNextPage();
    }

    class GetTeamListTask extends AsyncTask<String, Integer, HttpResult> {

        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> params = new ArrayList<>();
            if (MainApp.getInstance().isLoggedIn()) {
                params.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
            }
            return HttpClient.getWithParams("http://sports-api.example/mg/MgMcnSpo/getTeamsRanking", params);
        }

        @Override
        protected void onPostExecute(HttpResult s) {
            if (null != s && s.isSuccessful() && !TextUtils.isEmpty(s.getBodyUtf8())) {
                Gson gson = new Gson(); //创建Gson对象
                Type type = new TypeToken<List<NBATeamRankBeanV2>>() {
                }.getType();
                try {
                    ArrayList<NBATeamRankBeanV2> teamsRanking = gson.fromJson(s.getBodyUtf8(), type);
                    for (NBATeamRankBeanV2 rankBean : teamsRanking) {
                        // eastOrWest 1 routes a group to the east fragment, and any other value
                        // routes it to west. A body with groups 1 and 2 sets both pages, while a
                        // body missing one group leaves that fragment without a setData call.
                        NBATeamRankFragment curFragment = rankBean.eastOrWest == 1 ? eastTeamRankFragment : westTeamRankFragment;
                        curFragment.setData(rankBean.listRes);
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every path, including a null result, a failed request and an unparsable
            // body.
            dialog.dismiss();
        }
    }
}
