/*
 * Shows one team's players in a six-column grid. newInstance stores the team id in the fragment
 * arguments, and dealExtras reads it back into mTeamId. initView builds the grid and attaches an
 * adapter over mPlayerDatas, and initData starts GetPlayerListTask. The task sends the id as the
 * teamid query parameter off the main thread. Then, in onPostExecute, it replaces the list
 * contents with the parsed players and refreshes the adapter.
 */
package com.zendarel.migutv.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.PlayerListAdapter;
import com.zendarel.migutv.model.PlayerBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridSpacingItemDecoration;
import unnamed.HttpClient;
import unnamed.HttpResult;

public class TeamPlayerListFragment extends AbstractBaseFragment{
    public static final String TAG = "TeamPlayerListFragment";
    /**
     * Set from the extra_teamId argument by dealExtras and read by the background task when it
     * builds the teamid parameter.
     */
    private String mTeamId;


    @BindView(R.id.rv_video)
    RecyclerView rvPlayer;

    private PlayerListAdapter mPlayerAdapter;
    /**
     * Changed in place and never reassigned, because this is the instance handed to
     * PlayerListAdapter in initView; the task clears and refills it.
     */
    private ArrayList<PlayerBean> mPlayerDatas = new ArrayList<>();

    /**
     * Used both as the GridLayoutManager column count and as the spacing decoration's span count,
     * so the gaps line up with the columns.
     */
    private int mSpanCount = 6;

    public static TeamPlayerListFragment newInstance(String teamId) {
        TeamPlayerListFragment fragment = new TeamPlayerListFragment();
        Bundle args = new Bundle();
        // The key must match the one dealExtras reads back.
        args.putString("extra_teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dealExtras() {
        mTeamId = getArguments().getString("extra_teamId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_list;
    }

    @Override
    protected void initData() {
        new GetPlayerListTask().execute();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, mSpanCount);
        rvPlayer.setLayoutManager(layoutManager);
        rvPlayer.addItemDecoration(
                new GridSpacingItemDecoration(mSpanCount, mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), false));
        rvPlayer.setNestedScrollingEnabled(false);
        mPlayerAdapter = new PlayerListAdapter(mPlayerDatas);
        mPlayerAdapter.setIsFoucsZoom(false);
        rvPlayer.setAdapter(mPlayerAdapter);
    }

    class GetPlayerListTask extends AsyncTask<String, Void, HttpResult> {
        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("teamid", mTeamId));

            // Runs off the main thread; the varargs are ignored and mTeamId is read at the moment
            // the request is built.
            return HttpClient.getWithParams("http://api.sports.example/mg/MgSports/playerList", params);
        }

        @Override
        protected void onPostExecute(HttpResult httpResult) {
            // A null result, an unsuccessful response or an empty body leaves the current list and
            // grid untouched.
            if (httpResult != null && httpResult.isSuccessful()) {
                if (!TextUtils.isEmpty(httpResult.getBodyUtf8())) {
                    try {
                        // The body must be a JSON array of players; malformed JSON throws here and
                        // is caught below, before the list is cleared.
                        ArrayList<PlayerBean> datas = new Gson().fromJson(httpResult.getBodyUtf8(), new TypeToken<List<PlayerBean>>() {
                        }.getType());
                        mPlayerDatas.clear();
                        mPlayerDatas.addAll(datas);
                        mPlayerAdapter.notifyDataSetChanged();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The dialog shown in onPreExecute is dismissed here on every outcome, including a
            // parse failure.
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }
    }
}
