/*
 * Lists team standings for one conference, with a two-entry side navigation for switching between
 * eastern and western. initView sets up the rank list, the nav list and their listeners. initData
 * then starts the first GetTeamListTask and fills in the nav entries. Moving focus onto a nav
 * entry with a different value changes mConference and refetches, and each task replaces mDatas
 * with the parsed teams. Clicking a rank row opens the team detail screen for that row's team id.
 */
package com.zendarel.migutv.fragments;

import android.content.Intent;
import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.TeamDetailActivity;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.TeamNavAdapter;
import com.zendarel.migutv.adapters.TeamRankAdapter;
import com.zendarel.migutv.adapters.TeamRoundNavAdapter;
import com.zendarel.migutv.model.RoundNavBean;
import com.zendarel.migutv.model.TeamRankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;

public class TeamRankFragment extends AbstractBaseFragment {
    public static final String TAG = "TeamRankFragment";

    @BindView(R.id.rv_rank)
    RecyclerView rvRank;

    @BindView(R.id.rv_nav)
    FocusKeepRecyclerView rvNav;


    private TeamRankAdapter mTeamRankAdatper;
    /**
     * Shared with TeamRankAdapter and indexed by the click listener, so it is refilled in place
     * rather than reassigned.
     */
    ArrayList<TeamRankBean> mDatas = new ArrayList<>();

    TeamNavAdapter mNavAdapter;
    ArrayList<RoundNavBean> mNavDatas = new ArrayList<>();
    /**
     * The conference sent as the query parameter; it starts as EASTERN, which matches the value of
     * the first nav entry added in initData.
     */
    String mConference = "EASTERN";

    public static TeamRankFragment newInstance() {
        TeamRankFragment fragment = new TeamRankFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_rank;
    }

    @Override
    protected void initData() {
        // The task reads mConference only when it runs in the background, so this first request
        // uses EASTERN.
        new GetTeamListTask().execute();
        mNavDatas.add(new RoundNavBean(getString(R.string.nba_schedule_east), true, "EASTERN"));
        mNavDatas.add(new RoundNavBean(getString(R.string.nba_schedule_west), false, "WESTERN"));
        // Relies on initView having already created mNavAdapter; otherwise this call would hit a
        // null reference.
        mNavAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvRank.setLayoutManager(layoutManager);
        mTeamRankAdatper = new TeamRankAdapter(mActivity, mDatas);
        rvRank.setAdapter(mTeamRankAdatper);

        mTeamRankAdatper.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int postion) {
                Intent intent = new Intent(mActivity, TeamDetailActivity.class);
                // Passes the clicked row's teamid under extra_teamId, the same key string that
                // TeamPlayerListFragment uses for its argument.
                intent.putExtra("extra_teamId", mDatas.get(postion).teamid);

                startActivity(intent);
            }
        });

        mNavAdapter = new TeamNavAdapter(mNavDatas);
        mNavAdapter.setIsFoucsZoom(false);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        rvNav.setLayoutManager(llm);
        rvNav.setAdapter(mNavAdapter);

        rvNav.setFocusLostListener(new FocusKeepRecyclerView.FocusLostListener() {
            @Override
            public void onFocusLost(View lastFocusedChild, int lastFocusedPosition) {
                // The adapter is told whether the nav list as a whole holds focus: false when
                // focus leaves the list, true when it comes back.
                mNavAdapter.setIsHasFoucs(false);
            }
        });

        rvNav.setGainFocusListener(new FocusKeepRecyclerView.GainFocusListener() {
            @Override
            public void onFocusGain(View focusedChild, View newFocusedChild) {
                mNavAdapter.setIsHasFoucs(true);
            }
        });

        mNavAdapter.setOnFocusChangeListener(new TeamRoundNavAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChangeListener(View view, int postion) {
                // Refetches only when the focused entry's value differs from the current one. With
                // mConference at EASTERN, focusing position 1 (WESTERN) sets the field and starts
                // a new task, while refocusing position 0 does nothing. TextUtils.equals also
                // treats two nulls as equal.
                if (!TextUtils.equals(mConference, mNavDatas.get(postion).value)) {
                    mConference = mNavDatas.get(postion).value;
                    new GetTeamListTask().execute();
                }
            }
        });

    }

    class GetTeamListTask extends AsyncTask<String, Void, HttpResult> {
        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("conference", mConference));

            // The reply body is parsed in onPostExecute as a JSON array of TeamRankBean rows.
            return HttpClient.getWithParams("http://api.sports.example/mg/MgSports/teamListOrder", params);
        }

        @Override
        protected void onPostExecute(HttpResult httpResult) {
            // A null, unsuccessful or empty reply keeps the previous standings on screen; the
            // dialog is still dismissed below.
            if (httpResult != null && httpResult.isSuccessful()) {
                if (!TextUtils.isEmpty(httpResult.getBodyUtf8())) {

                    try {
                        ArrayList<TeamRankBean> datas = new Gson().fromJson(httpResult.getBodyUtf8(), new TypeToken<List<TeamRankBean>>() {
                        }.getType());
                        // Old rows are cleared only after a non-empty successful reply parses; a bad
                        // JSON body keeps them.
                        mDatas.clear();
                        mDatas.addAll(datas);
                        mTeamRankAdatper.notifyDataSetChanged();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            // Every task shows the dialog here, including one started by a nav focus change.
            dialog.show();
        }
    }

}
