/*
 * Shows NBA teams in two focusable TV lists and opens a team's detail page on click. Teams whose
 * eastOrWest equals TYPE_EAST go in the left list, and all others go in the right list. initView
 * builds both lists and their adapters and loads the background image. initData then fills the
 * lists, either from the cached team lists in ImageResources or by running GetTeamListTask, which
 * fetches the team JSON off the main thread, splits it into mDatas and mDatasRight, and refreshes
 * both adapters. Each list's border-key handler either moves selection to the other list or shakes
 * the focused item.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.NBATeamListAdapter;
import com.zendarel.migutv.model.NBATeamBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtil;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.ImageResources;

/**
 * Description: nba球队名单页面，左右两边分为东西部
 */

public class NBATeamListActivity extends AbstractBaseFragmentActivity {
    /**
     * eastOrWest value that routes a team into the left list; onPostExecute sends every other
     * value to the right list.
     */
    public static final int TYPE_EAST = 1;
    public static final int TYPE_WEST = 2;
    @BindView(R.id.recycler_view)
    TvRecyclerView recyclerView;
    @BindView(R.id.recycler_view_right)
    TvRecyclerView recyclerViewRight;
    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    private NBATeamListAdapter mAdapter;
    private NBATeamListAdapter mAdapterRight;

    /**
     * Backing list for the left adapter. It is filled in place and then followed by
     * notifyDataSetChanged, and click handlers index it by adapter position, so its order must
     * match what is shown.
     */
    List<NBATeamBean> mDatas = new ArrayList<>();
    List<NBATeamBean> mDatasRight = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_nba_team_list;
    }

    /**
     * Uses mAdapter, mAdapterRight and recyclerView, which initView creates, so it relies on
     * initView having run first. The cache is used only when both the east and west lists are
     * present; if either is null, both lists come from the network.
     */
    @Override
    public void initData() {
        if (ImageResources.eastTeams == null || ImageResources.westTeams == null) {
            new GetTeamListTask().execute();
        } else {
            mDatas.addAll(ImageResources.eastTeams);
            mDatasRight.addAll(ImageResources.westTeams);
            mAdapter.notifyDataSetChanged();
            mAdapterRight.notifyDataSetChanged();
            // Selecting position 0 gives initial focus to the first east team.
            recyclerView.setSelection(0);
        }
    }

    @Override
    public void initView(View container, Bundle savedInstanceState) {
        recyclerView.setMemoryFocus(false);
        recyclerView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_14dp_sw_320_dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp));

        mAdapter = new NBATeamListAdapter(mDatas);
        // The adapter's own zoom is turned off here; the OnItemListener below does the scaling
        // instead.
        mAdapter.setIsFoucsZoom(false);
        mAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View itemView, int position) {
                Intent intent = new Intent(NBATeamListActivity.this, NBATeamDetailActivity.class);
                // position comes from the same mDatas the adapter was built on, so it picks the
                // clicked team.
                intent.putExtra("extra_teamId", mDatas.get(position).teamId);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Called when a key would move focus out of the list. Returning true consumes the key so
        // focus stays put, with a shake showing the edge; any direction not listed returns false
        // and is left to the list's default handling.
        recyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                switch (direction) {
                    case View.FOCUS_UP:
                        AnimUtil.animateVerticalShake(focused);
                        return true;
                    case View.FOCUS_LEFT:
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_DOWN:
                        AnimUtil.animateVerticalShake(focused);
                        return true;
                    case View.FOCUS_RIGHT:
                        // Pressing right from the left list selects an item in the right list,
                        // offset by 4 from the left list's selected position. The left-key handler below
                        // applies the reverse offset of plus 4, so the two must be changed
                        // together.
                        recyclerViewRight.setSelection(recyclerView.getSelectedPosition() - 4);
                        return true;
                }
                return false;
            }

        });
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // The item losing selection is scaled back to 1.0 before the newly selected one
                // grows to 1.1 in onItemSelected, so only one item stays enlarged.
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1.0f).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });

        // The right list repeats the left list's setup over mDatasRight, with its own border keys.
        recyclerViewRight.setMemoryFocus(false);
        recyclerViewRight.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_14dp_sw_320_dp),
                getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp));

        mAdapterRight = new NBATeamListAdapter(mDatasRight);
        mAdapterRight.setIsFoucsZoom(false);
        mAdapterRight.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View itemView, int position) {
                Intent intent = new Intent(NBATeamListActivity.this, NBATeamDetailActivity.class);
                intent.putExtra("extra_teamId", mDatasRight.get(position).teamId);
                startActivity(intent);
            }
        });
        recyclerViewRight.setAdapter(mAdapterRight);
        recyclerViewRight.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                switch (direction) {
                    case View.FOCUS_UP:
                        AnimUtil.animateVerticalShake(focused);
                        return true;
                    case View.FOCUS_LEFT:
                        // Mirrors the right-key handler on the left list: the right list's selected position
                        // plus 4 picks the matching item on the left.
                        recyclerView.setSelection(recyclerViewRight.getSelectedPosition() + 4);
                        return true;
                    case View.FOCUS_DOWN:
                        AnimUtil.animateVerticalShake(focused);
                        return true;
                    case View.FOCUS_RIGHT:
                        // Right is the outer edge of the right list, so it only shakes.
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                }
                return false;
            }
        });
        recyclerViewRight.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1.0f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1.0f).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });

        // The background image comes from ImageResources.areaIndexImg, whether or not the team
        // data was cached.
        ImageLoader.loadUri(ivBg, ImageResources.areaIndexImg);
    }

    /**
     * onPreExecute shows the inherited loading dialog, doInBackground performs the blocking GET
     * off the main thread, and onPostExecute updates the lists on the main thread and dismisses
     * the dialog on every path.
     */
    class GetTeamListTask extends AsyncTask<String, Integer, HttpResult> {

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> params = new ArrayList<>();
            // The email parameter is sent only for a logged-in user; otherwise the request goes
            // out with an empty parameter list.
            if (MainApp.getInstance().isLoggedIn()) {
                params.add(new Pair<String, String>("email", MainApp.getInstance().userInfo.getUserName()));
            }
            return HttpClient.getWithParams("http://sports-api.example/mg/MgMcnSpo/getTeams", params);
        }

        @Override
        protected void onPostExecute(HttpResult s) {
            // On a null result, a failed request, an empty body or a body that is not valid JSON,
            // the lists are left unchanged, but the dialog is still dismissed below.
            if (null != s && s.isSuccessful() && !TextUtils.isEmpty(s.getBodyUtf8())) {
                try {
                    Gson gson = new Gson(); //创建Gson对象
                    Type type = new TypeToken<List<NBATeamBean>>() {
                    }.getType();
                    // The body is read as a JSON array of team objects; a malformed body throws
                    // JsonParseException, which is caught below before the lists are touched.
                    ArrayList<NBATeamBean> teams = gson.fromJson(s.getBodyUtf8(), type);
                    mDatas.clear();
                    // Routing example: teams with eastOrWest values 1, 2, 1 give two entries in
                    // mDatas and one in mDatasRight. A value of 0 or 3 would also go right, since
                    // only TYPE_EAST selects the left list.
                    for (NBATeamBean team : teams) {
                        List<NBATeamBean> datas = team.eastOrWest == TYPE_EAST ? mDatas : mDatasRight;
                        datas.add(team);
                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapterRight.notifyDataSetChanged();
                    recyclerView.setSelection(0);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        }
    }
}
