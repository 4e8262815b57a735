/*
 * Sports schedule screen with a vertical navigation list on the left and a fragment area that
 * follows it. initView builds the adapter and listeners over mNavDatas, then initData fills the
 * seven entries, registers a fragment per tab type in mFragmentMap and focuses the row asked for
 * by the intent. Each nav entry's type is the tab number passed to the inherited switchTab, so
 * focus moving onto a row, as well as a click, swaps the fragment shown.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.ScheduleNavAdapter;
import com.zendarel.migutv.fragments.CBAScheduleFragment;
import com.zendarel.migutv.fragments.PlayerRankFragment;
import com.zendarel.migutv.fragments.TeamRankFragment;
import com.zendarel.migutv.fragments.VideoEventHighlightFragment;
import com.zendarel.migutv.fragments.VideoFullTimePlayBackFragment;
import com.zendarel.migutv.fragments.VideoInformationContentFragment;
import com.zendarel.migutv.fragments.VideoSpecialProgramFragment;
import com.zendarel.migutv.model.ScheduleNavBean;

import java.util.ArrayList;

public class CBAScheduleActivity extends AbstractBaseFragmentActivity {



    @BindView(R.id.rv_nav)
    FocusKeepRecyclerView rvNav;
    ScheduleNavAdapter mScheduleNavAdapter;
    LinearLayoutManager linearManager;
    /**
     * Shared with the adapter by reference, so entries added in initData appear once
     * notifyDataSetChanged is called.
     */
    ArrayList<ScheduleNavBean> mNavDatas = new ArrayList<>();
    public static String EXTRA_TYPE = "extra_type";
    /**
     * These numbers match the entry types in initData and the mFragmentMap keys, so a caller can
     * pass one as EXTRA_TYPE to open that tab.
     */
    public static int TAB_1 = 1;
    public static int TAB_2 = 2;
    public static int TAB_3 = 3;
    public static int TAB_4 = 4;
    public static int TAB_5 = 5;
    public static int TAB_6 = 6;
    public static int TAB_7 = 7;

    int mType = 1;

    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cba_schedule_v2;
    }

    @Override
    public void initData() {
        // Row position is type minus one: position 0 holds type 1, up to position 6 holding type
        // 7.
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab1), 1));
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab2), 2));
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab3), 3));
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab4), 4));
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab5), 5));
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab6), 6));
        mNavDatas.add(new ScheduleNavBean(getString(R.string.nba_schedule_tab7), 7));
        mScheduleNavAdapter.notifyDataSetChanged();
        initFragment();
        // A missing extra means tab 1; type 4, for example, focuses row 3.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        // Delayed by 100 ms so the list can lay out its rows first; if the row is still not laid
        // out, findViewByPosition gives null and no focus is requested.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = linearManager.findViewByPosition(mType - 1);
                if (view != null){
                    view.requestFocus();
                }

            }
        }, 100);
    }

    /**
     * 初始化Fragment
     */
    public void initFragment()
    {
        // Each key must equal a nav entry's type, or switchTab finds no fragment for that row.
        mFragmentMap.put(1, CBAScheduleFragment.newInstance());//赛事日历
        mFragmentMap.put(2, VideoEventHighlightFragment.newInstance());//比赛集锦
        mFragmentMap.put(3, VideoFullTimePlayBackFragment.newInstance());//全场回放
        mFragmentMap.put(4, VideoSpecialProgramFragment.newInstance());//特别节目
        mFragmentMap.put(5, VideoInformationContentFragment.newInstance());//资讯内容
        mFragmentMap.put(6, TeamRankFragment.newInstance());//排行榜
        mFragmentMap.put(7, PlayerRankFragment.newInstance());//球员数据
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        mScheduleNavAdapter = new ScheduleNavAdapter(this, mNavDatas);
        mScheduleNavAdapter.setIsFoucsZoom(false);
        linearManager = new LinearLayoutManager(this);
        rvNav.setLayoutManager(linearManager);
        rvNav.setAdapter(mScheduleNavAdapter);

        // The adapter is told whether the list as a whole holds focus, set when focus leaves it
        // and again when it returns.
        rvNav.setFocusLostListener(new FocusKeepRecyclerView.b() {
            @Override
            public void onFocusLost(View lostView, int direction) {
                mScheduleNavAdapter.setIsHasFoucs(false);
            }
        });

        rvNav.setGainFocusListener(new FocusKeepRecyclerView.a() {
            @Override
            public void onFocusGain(View lastFocusedView, View currentView) {
                mScheduleNavAdapter.setIsHasFoucs(true);
            }
        });

        // Focus alone switches the content, so moving through the list with the remote changes the
        // fragment without a click.
        mScheduleNavAdapter.setOnFocusChangeListener(new ScheduleNavAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChangeListener(View v, int position) {
                Log("onFocusChangeListener - " + position);
                switchTab(mNavDatas.get(position).type);
            }
        });

        mScheduleNavAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                switchTab(mNavDatas.get(position).type);
            }
        });
    }
}
