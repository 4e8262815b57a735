/*
 * Lists match schedules grouped by date, with a round navigation list whose focus scrolls the
 * schedule. GetScheduleListTask fetches the schedule, parses it as a JSON array and rebuilds
 * mScoreDatas so that each new date gets a header row before its matches. When a round entry gains
 * focus, getLeagueRoundIndex finds the first schedule row of that round and smoothMoveToPosition
 * scrolls to it. If the target lies below the visible rows, a scroll listener finishes the move
 * once scrolling stops, using mToPosition and mShouldScroll.
 */
package com.zendarel.migutv.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.ScheduleAdapter;
import com.zendarel.migutv.adapters.TeamRoundNavAdapter;
import com.zendarel.migutv.model.RoundNavBean;
import com.zendarel.migutv.model.ScheduleBean;
import com.zendarel.migutv.viewholders.LinearManagerPtr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.HttpClient;
import unnamed.HttpResult;

public class CBAScheduleFragment extends AbstractBaseFragment {
    /**
     * This static field hides the inherited instance TAG with a fixed value.
     */
    public static final String TAG = "CBAScheduleFragment";
    @BindView(R.id.rv_score)
    RecyclerView rvScore;

    private ArrayList<ScheduleBean> mScoreDatas = new ArrayList<>();
    private ScheduleAdapter mScoreAdatper;

    ArrayList<RoundNavBean> mRoundDatas = new ArrayList<>();
    private TeamRoundNavAdapter mRoundNavAdapter;

    private int mRoundNavLastFocusIndex = 0;
    private Handler mHandler = new Handler();


    public static CBAScheduleFragment newInstance() {
        return new CBAScheduleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearManagerPtr layoutManager = new LinearManagerPtr(mActivity);
        rvScore.setLayoutManager(layoutManager);

        // ScheduleAdapter reads the same mScoreDatas list, so the task's in-place rebuild appears
        // after notifyDataSetChanged.
        mScoreAdatper = new ScheduleAdapter(mScoreDatas, 1);
        rvScore.setAdapter(mScoreAdatper);


        // The round navigation adapter reads mRoundDatas and reports the focused position back
        // through the listener below.
        mRoundNavAdapter = new TeamRoundNavAdapter(mRoundDatas);
        mRoundNavAdapter.setIsFoucsZoom(false);
        LinearLayoutManager layxxoutManager = new LinearLayoutManager(mActivity);
        mRoundNavAdapter.setOnFocusChangeListener(new TeamRoundNavAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChangeListener(View v, int pos) {
                int focusIndex = 0;
                // pos indexes mRoundDatas, which is the round adapter's backing list.
                RoundNavBean roundNavBean = mRoundDatas.get(pos);
                int round = roundNavBean.round;

                // Maps the round number to the first schedule row with that round, or to 0 if no
                // row matches.
                focusIndex = getLeagueRoundIndex(round);
                Log.i(TAG, "onFocusChangeListener:getLeagueRoundIndex " + focusIndex);
                smoothMoveToPosition(rvScore, focusIndex);
            }
        });

        rvScore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Second stage of a long scroll: once scrolling settles after
                // smoothScrollToPosition, the move is repeated. With the target now visible, it
                // takes the branch that scrolls by its top offset.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rvScore, mToPosition);
                }


            }
        });


    }

    /**
     * The pending scroll target and its flag are set when the target lies below the visible rows,
     * and the scroll listener consumes them.
     */
    int mToPosition;
    boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    final void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with rows 10 to 15 visible, a target of 12 scrolls by the top offset of child
        // 2; a target of 5 scrolls straight to row 5; a target of 30 scrolls toward row 30 and
        // records it for the second stage.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // This guards the child lookup: movePosition is an index among the attached children,
            // not an adapter position.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolling vertically by the child's top offset moves that row to the top of the
                // list.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Stored so that the scroll listener can finish the move once scrolling stops.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    protected void initData() {
        new GetScheduleListTask().execute();
    }

    class GetScheduleListTask extends AsyncTask<String, Void, HttpResult> {
        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected HttpResult doInBackground(String... strings) {
            List<Pair<String, String>> nParams = new ArrayList<>();
            // The schedule request carries no parameters.
            return HttpClient.getWithParams("http://video.example/sports/scheduleList", nParams);
        }

        @Override
        protected void onPostExecute(HttpResult resultData) {
            if (resultData != null && resultData.isSuccessful()) {
                if (!TextUtils.isEmpty(resultData.getBodyUtf8())) {
                    try {
                        Gson gson = new Gson();
                        // The body must be a JSON array of schedule entries. A parse failure is
                        // caught before clear runs, so the previous list stays.
                        ArrayList<ScheduleBean> scoreList = gson.fromJson(resultData.getBodyUtf8(), new TypeToken<List<ScheduleBean>>() {
                        }.getType());
                        mScoreDatas.clear();

                        // Tracks the dates that already have a header. Example: entries dated A,
                        // A, B produce header A, match, match, header B, match. A date that
                        // appears again later gets no second header.
                        Map<String, Integer> dateMap = new HashMap<>();
                        for (int i = 0; i < scoreList.size(); i++) {
                            ScheduleBean scheduleBean = scoreList.get(i);
                            String date = DateUtils.formatDateTimeToDate(scheduleBean.timeStr);
                            if (dateMap.get(date) == null) {
                                // Header rows are ScheduleBean instances built from the formatted
                                // date string instead of being parsed from the body.
                                ScheduleBean dataBean = new ScheduleBean(date, 1);
                                mScoreDatas.add(dataBean);
                                dateMap.put(date, 1);
                            }
                            mScoreDatas.add(scheduleBean);
                        }
                        mScoreAdatper.notifyDataSetChanged();



                        mRoundNavAdapter.notifyDataSetChanged();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            dialog.dismiss();
        }
    }

    /**
     * Returns the index of the first round navigation entry with the given round, or 0 when none
     * matches, so a missing round looks the same as the first entry.
     */
    public int getNavRoundIndex(int round) {
        int index = 0;
        for (int i = 0; i < mRoundDatas.size(); i++) {
            if (round == mRoundDatas.get(i).round) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int getLeagueRoundIndex(int round) {

        int index = 0;
        for (int i = 0; i < mScoreDatas.size(); i++) {
            // Each row's round that is checked before a match is found must parse as an integer,
            // or parseInt throws NumberFormatException.
            if (round == Integer.parseInt(mScoreDatas.get(i).round)) {
                index = i;
                break;
            }
        }
        return index;
    }


}
