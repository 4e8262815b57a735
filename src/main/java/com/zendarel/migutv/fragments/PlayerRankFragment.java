/*
 * Shows a player ranking screen: a horizontal row of six stat tabs above a vertical player list.
 * initView builds both lists and their adapters; initData then fills the tabs and starts
 * GetPlayerListTask. That task fetches the players as JSON on a background thread and puts them in
 * mPlayerRankDatas. Clicking a tab calls sortPlayerRank, which marks that tab, reorders the same
 * list in place by that tab's stat with the highest first, and refreshes both adapters. Players
 * keep the order the body gave until a tab is clicked.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.PlayerRankAdapter;
import com.zendarel.migutv.adapters.PlayerRankNavAdapter;
import com.zendarel.migutv.model.PlayerRankBeanV2;
import com.zendarel.migutv.model.RankNavBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import unnamed.HttpClient;
import unnamed.HttpResult;

public class PlayerRankFragment extends com.zendarel.migutv.fragments.AbstractBaseFragment {
    public static final String TAG = "PlayerRankFragment";
    /**
     * Created in initView with mPlayerRankDatas as its data. The fetch task and sortPlayerRank
     * change that list in place and then call notifyDataSetChanged on this adapter.
     */
    private PlayerRankAdapter mPlayerRankAdatper;
    private PlayerRankNavAdapter mPlayerRankNavAdatper;
    @BindView(R.id.rv_rank_nav)
    FocusKeepRecyclerView rvRankNav;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;


    /**
     * Player rows, replaced by each successful fetch and reordered by sortPlayerRank. Each stat
     * field is held as a string and must parse as a double when its tab is sorted.
     */
    private ArrayList<PlayerRankBeanV2> mPlayerRankDatas = new ArrayList<PlayerRankBeanV2>();
    /**
     * Tab entries in display order. Their position is the index sortPlayerRank receives, and their
     * type (1 to 6) selects the comparator.
     */
    private ArrayList<RankNavBean> mRanNavkDatas = new ArrayList<RankNavBean>();

    public static PlayerRankFragment newInstance() {
        return new PlayerRankFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_rank;
    }

    /**
     * Builds a random value from 0.0 to 50.0 with one decimal. nextDouble gives [0, 1) and times
     * 50 gives [0, 50); HALF_UP rounding at scale 1 then turns, say, 23.46 into 23.5 and 49.96
     * into 50.0.
     */
    public double getRandom() {
        Random random = new Random();

        // 保留一位小数

        BigDecimal b = new BigDecimal(random.nextDouble() * 50);

        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();


    }

    @Override
    protected void initData() {
        // Tab order fixes the mapping from click position to type: position 0 is points (type 1)
        // and position 5 is blocked (type 6).
        mRanNavkDatas.add(new RankNavBean(getString(R.string.cba_rank_pointsaverage), 1));
        mRanNavkDatas.add(new RankNavBean(getString(R.string.cba_rank_fieldgoalspercentage), 2));
        mRanNavkDatas.add(new RankNavBean(getString(R.string.cba_rank_reboundsaverage), 3));
        mRanNavkDatas.add(new RankNavBean(getString(R.string.cba_rank_assistsaverage), 4));
        mRanNavkDatas.add(new RankNavBean(getString(R.string.cba_rank_stealsaverage), 5));
        mRanNavkDatas.add(new RankNavBean(getString(R.string.cba_rank_blocked), 6));
        // mPlayerRankNavAdatper is assigned only in initView, so this call needs initView to have
        // run first.
        mPlayerRankNavAdatper.notifyDataSetChanged();


        // The player list stays empty until this task's onPostExecute fills it.
        new GetPlayerListTask().execute();

    }

    /**
     * Shows the dialog on the main thread and does the GET with an empty parameter list in the
     * background. It then parses the body and publishes the rows on the main thread.
     */
    class GetPlayerListTask extends AsyncTask<String,Void,HttpResult> {
        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected HttpResult doInBackground(String ... params) {

            HttpResult result = HttpClient.getWithParams("http://globalmam.miguvideo.com/mg/MgSports/playerListOrder", new ArrayList<>());
            return result;
        }

        @Override
        protected void onPostExecute(HttpResult s) {
            // A null result, an unsuccessful response or an empty body leaves the current list
            // untouched and only dismisses the dialog.
            if (s != null && s.isSuccessful()) {
                if (!TextUtils.isEmpty(s.getBodyUtf8())) {
                    try {
                        Gson gson = new Gson();
                        // A body that is not a JSON array makes Gson throw here, caught below so the
                        // list is kept; a body of "null" makes list null, and addAll then throws.
                        List<PlayerRankBeanV2> list = gson.fromJson(s.getBodyUtf8(),
                                new TypeToken<List<PlayerRankBeanV2>>() {
                                }.getType());
                        // The list is cleared only after a non-empty body parses, so a failed refresh
                        // never blanks what is already shown.
                        mPlayerRankDatas.clear();
                        mPlayerRankDatas.addAll(list);

                        mPlayerRankAdatper.notifyDataSetChanged();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached after success, after a skipped body and after a caught JsonParseException,
            // so the dialog opened in onPreExecute is closed on each of those paths.
            dialog.dismiss();
        }
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvRank.setLayoutManager(layoutManager);
        mPlayerRankAdatper = new PlayerRankAdapter(mPlayerRankDatas);
        rvRank.setAdapter(mPlayerRankAdatper);


        LinearLayoutManager layoutManagerNav = new LinearLayoutManager(mActivity);
        layoutManagerNav.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvRankNav.setLayoutManager(layoutManagerNav);
        rvRankNav.setCanFocusOutHorizontal(false);
        rvRankNav.setCanFocusOutVertical(true);
        rvRankNav.setNestedScrollingEnabled(false);
        mPlayerRankNavAdatper = new PlayerRankNavAdapter(mActivity, mRanNavkDatas);

        mPlayerRankNavAdatper.setIsFoucsZoom(false);
        // A tab click passes its adapter position to sortPlayerRank, which indexes mRanNavkDatas
        // with it.
        mPlayerRankNavAdatper.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                sortPlayerRank(position);
            }
        });
        rvRankNav.setAdapter(mPlayerRankNavAdatper);
    }

    /**
     * Reorders mPlayerRankDatas by the clicked tab's stat and marks only that tab. position must
     * be a valid index into mRanNavkDatas, or get throws.
     */
    public void sortPlayerRank(int position) {
        // Clearing every flag before setting one leaves exactly one tab showing the triangle.
        for (RankNavBean rankNavBean : mRanNavkDatas) {
            rankNavBean.isShowTriangle = false;
        }

        RankNavBean rankNavBean = mRanNavkDatas.get(position);
        rankNavBean.isShowTriangle = true;
        mPlayerRankNavAdatper.notifyDataSetChanged();
        int type = rankNavBean.type;
        // Each case sorts in descending order by putting t2 before t1 in the comparison.
        switch (type) {
            case 1:
                Collections.sort(mPlayerRankDatas, new Comparator<PlayerRankBeanV2>() {
                    @Override
                    public int compare(PlayerRankBeanV2 t1, PlayerRankBeanV2 t2) {
                        // The values are compared directly, so players whose values differ by less
                        // than 1 are still ordered; for example 25.8 sorts ahead of 25.1.
                        return Double.compare(Double.parseDouble(t2.points), Double.parseDouble(t1.points));
                    }
                });
                break;
            case 2:
                Collections.sort(mPlayerRankDatas, new Comparator<PlayerRankBeanV2>() {
                    @Override
                    public int compare(PlayerRankBeanV2 t1, PlayerRankBeanV2 t2) {
                        // Scaling by 1000 and casting to int truncates toward zero, so percentages
                        // closer than 0.001 compare equal. For example, 0.4567 vs 0.4562 gives
                        // (int) 0.5 = 0, and Collections.sort, being stable, keeps their current
                        // order.
                        return (int) (Double.parseDouble(t2.fieldgoalspercentage) * 1000 - Double.parseDouble(t1.fieldgoalspercentage) * 1000);
                    }
                });
                break;

            case 3:
                Collections.sort(mPlayerRankDatas, new Comparator<PlayerRankBeanV2>() {
                    @Override
                    public int compare(PlayerRankBeanV2 t1, PlayerRankBeanV2 t2) {
                        // Rebounds are scaled by 10 before the int cast. So 10.25 vs 10.2 gives
                        // (int) 0.5 = 0 and they tie, while 10.4 vs 10.2 gives 2 and orders them.
                        return (int) (Double.parseDouble(t2.rebounds) * 10 - Double.parseDouble(t1.rebounds) * 10);
                    }
                });
                break;
            case 4:
                Collections.sort(mPlayerRankDatas, new Comparator<PlayerRankBeanV2>() {
                    @Override
                    public int compare(PlayerRankBeanV2 t1, PlayerRankBeanV2 t2) {
                        // Same 0.1 resolution as rebounds: assists closer than 0.1 count as equal.
                        return (int) (Double.parseDouble(t2.assists) * 10 - Double.parseDouble(t1.assists) * 10);
                    }
                });
                break;
            case 5:
                Log.i(TAG, "sortPlayerRank: TYPE_STEAL");
                Collections.sort(mPlayerRankDatas, new Comparator<PlayerRankBeanV2>() {
                    @Override
                    public int compare(PlayerRankBeanV2 t1, PlayerRankBeanV2 t2) {

                        // Steals also tie when closer than 0.1.
                        return (int) (Double.parseDouble(t2.steals) * 10 - Double.parseDouble(t1.steals) * 10);
                    }
                });
                break;
            case 6:

                Collections.sort(mPlayerRankDatas, new Comparator<PlayerRankBeanV2>() {
                    @Override
                    public int compare(PlayerRankBeanV2 t1, PlayerRankBeanV2 t2) {
                        // Blocks also tie when closer than 0.1.
                        return (int) (Double.parseDouble(t2.blocked) * 10 - Double.parseDouble(t1.blocked) * 10);
                    }
                });
                break;
        }
        // The adapter gets the type after the sort and is refreshed once, so the rows redraw in
        // the new order.
        mPlayerRankAdatper.setSoreType(type);
        mPlayerRankAdatper.notifyDataSetChanged();


    }
}
