/*
 * Shows a team's match schedule on a TV screen: a horizontal bar holding the current month and the
 * eleven before it, and two horizontal rows that share one month's matches between them. initView
 * sets up the adapters, the focus hooks and the scroll listeners. initData fills the month bar,
 * which also sets mTime, and then loads. Each load runs a GetScheduleListTask that sends mTeamId
 * and mTime as query pairs and deals the parsed list alternately into the two rows. The rows
 * scroll together through paired listeners guarded by the mIsScheduleMove flags, and moving focus
 * to a different month starts a new load.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.zendarel.migutv.adapters.TeamScheduleAdapter;
import com.zendarel.migutv.adapters.TeamScheduleTimeNavAdapter;
import com.zendarel.migutv.model.ScheduleBean;
import com.zendarel.migutv.model.ScheduleNavBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.SpacingDecoration;

public class TeamScheduleFragment extends AbstractBaseFragment {
    public static final String TAG = "TeamScheduleFragment";
    @BindView(R.id.rv_schedule1)
    RecyclerView rvSchedule1;
    @BindView(R.id.rv_schedule2)
    RecyclerView rvSchedule2;
    @BindView(R.id.rv_time_nav)
    FocusKeepRecyclerView rvTimeNav;

    /**
     * These adapters are given mScheduleDatas1 and mScheduleDatas2. handleResult refills those
     * same list objects in place and then notifies the adapters, so the lists must not be swapped
     * for new instances.
     */
    private TeamScheduleAdapter mScheduleAdatper1;
    private TeamScheduleAdapter mScheduleAdatper2;

    private String mTeamId;
    TeamScheduleTimeNavAdapter mScheduleTimeNavAdapter;

    private ArrayList<ScheduleBean> mScheduleDatas1 = new ArrayList<>();
    private ArrayList<ScheduleBean> mScheduleDatas2 = new ArrayList<>();
    ArrayList<ScheduleNavBean> mScheduleTimeDatas = new ArrayList<>();
    /**
     * Month sent as dateStr in "yyyy-MM" form; initTimeNav first sets it to the current month, and
     * the month bar's focus listener changes it later.
     */
    String mTime;

    /**
     * 记录上次滚动的监听状态。为避免接口回调死循环问题
     */
    boolean mIsScheduleMove1 = false;
    /**
     * Each flag is set by the other row's listener while it forwards a scroll, so the
     * scrollBy echo from this row is not forwarded back, which would loop between the two rows.
     */
    boolean mIsScheduleMove2 = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_schedule;
    }

    @Override
    public void dealExtras() {
        // Reads the key that newInstance writes, so both places must use the same key.
        mTeamId = getArguments().getString("extra_teamId");
    }

    public static TeamScheduleFragment newInstance(String teamId) {
        TeamScheduleFragment fragment = new TeamScheduleFragment();
        Bundle args = new Bundle();
        args.putString("extra_teamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvSchedule1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mScheduleAdatper1 = new TeamScheduleAdapter(mScheduleDatas1, 0);
        // Only the first row is given an up-focus target id; the second row is given none.
        mScheduleAdatper1.setNextUpFocusId(R.id.tv_tab2);
        rvSchedule1.setAdapter(mScheduleAdatper1);
        rvSchedule1.addItemDecoration(new SpacingDecoration(mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp), 0));
        rvSchedule2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mScheduleAdatper2 = new TeamScheduleAdapter(mScheduleDatas2, 0);
        rvSchedule2.setAdapter(mScheduleAdatper2);
        rvSchedule2.addItemDecoration(new SpacingDecoration(mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp), 0));


        mScheduleTimeNavAdapter = new TeamScheduleTimeNavAdapter(mActivity, mScheduleTimeDatas);

        mScheduleTimeNavAdapter.setIsFoucsZoom(false);
        rvTimeNav.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvTimeNav.setAdapter(mScheduleTimeNavAdapter);
        // The two listeners below keep the adapter's has-focus flag in step with whether the month
        // bar holds focus.
        rvTimeNav.setFocusLostListener(new FocusKeepRecyclerView.b() {
            @Override
            public void onFocusLost(View v, int direction) {
                mScheduleTimeNavAdapter.setIsHasFoucs(false);
            }
        });
        rvTimeNav.setGainFocusListener(new FocusKeepRecyclerView.a() {
            @Override
            public void onFocusGain(View currentSelectedView, View lastSelectedView) {
                mScheduleTimeNavAdapter.setIsHasFoucs(true);
            }
        });

        rvTimeNav.setCanFocusOutVertical(true);
        rvTimeNav.setCanFocusOutHorizontal(false);

        mScheduleTimeNavAdapter.setOnFocusChangeListener(new TeamScheduleTimeNavAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChangeListener(View v, int position) {
                Log.i(TAG, "onFocusChangeListener:position " + position);
                // Comparing with mTime skips a reload when focus comes back to the month already
                // shown, for example after leaving the bar and returning to it.
                if (!TextUtils.equals(mTime, mScheduleTimeDatas.get(position).name)) {
                    mTime = mScheduleTimeDatas.get(position).name;
                    loadSchedule();
                }
            }
        });

        rvSchedule1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE, so only movement made while
                // this row is dragging or settling is copied to the other row, by the same dx and
                // dy, which keeps both rows aligned.
                if (recyclerView.getScrollState() != 0 && !mIsScheduleMove1) {
                    mIsScheduleMove2 = true;
                    rvSchedule2.scrollBy(dx, dy);
                    mIsScheduleMove2 = false;
                } else {
                    mIsScheduleMove2 = false;
                }
                Log.i(TAG, "rvSchedule2: " + recyclerView.getScrollState());
            }
        });
        rvSchedule2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != 0 && !mIsScheduleMove2) {
                    mIsScheduleMove1 = true;
                    rvSchedule1.scrollBy(dx, dy);
                    mIsScheduleMove1 = false;
                } else {
                    mIsScheduleMove1 = false;
                }
                Log.i(TAG, "rvSchedule1: " + recyclerView.getScrollState());
            }
        });

    }

    @Override
    protected void initData() {
        // initTimeNav must run first, because it sets mTime, which the first request sends.
        initTimeNav();
        loadSchedule();
    }

    public void initTimeNav() {
        // i runs from 0 to 11, giving twelve months, newest first. For example, from March, i = 2
        // gives January of the same year; from February, i = 2 gives December of the previous
        // year, because Calendar.add rolls the year over.
        for (int i = 0; i <= 11; i++) {
            Date date = new Date();
            Calendar cal = Calendar.getInstance();//使用默认时区和语言环境获得一个日历。
            cal.setTime(date);
            cal.add(Calendar.MONTH, -i);//从当前月份往前推 i 个月
            Date dt = cal.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//设置日期格式
            String time = sdf.format(dt);
            mScheduleTimeDatas.add(new ScheduleNavBean(time, 1));
            if (i == 0) {
                mTime = time;
            }
        }
        mScheduleTimeNavAdapter.notifyDataSetChanged();
    }

    public void loadSchedule() {
        // Each call starts a new task, because an AsyncTask instance can execute only once.
        new GetScheduleListTask().execute(new String[0]);
    }


    class GetScheduleListTask extends AsyncTask {
        /**
         * Runs on the worker thread and reads mTeamId and mTime when the task runs, not when it
         * was created.
         */
        protected HttpResult fetchSchedule(String... params) {
            List<Pair<String, String>> pairs = new ArrayList<>();
            pairs.add(new Pair<>("teamid", mTeamId));
            pairs.add(new Pair<>("dateStr", mTime));
            return HttpClient.getWithParams("http://sports.video.example/mg/MgSports/scheduleList", pairs);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Because the task is raw, execute(new String[0]) passes that String[] as the whole
            // varargs array, so this cast holds.
            return fetchSchedule((String[]) params);
        }

        protected void handleResult(HttpResult result) {
            if (null != result && result.isSuccessful()) {
                if (!TextUtils.isEmpty(result.getBodyUtf8())) {
                    try {
                        ArrayList<ScheduleBean> scheduleBeans = new Gson().fromJson(result.getBodyUtf8(), new TypeToken<List<ScheduleBean>>() {
                        }.getType());
                        // The old lists are cleared only once a non-empty successful body parses, so
                        // a failed request or a body that is not valid JSON leaves the previous month
                        // shown.
                        mScheduleDatas1.clear();
                        mScheduleDatas2.clear();
                        // Even indices go to row 1 and odd indices to row 2. For example, five
                        // beans put items 0, 2 and 4 in row 1 and items 1 and 3 in row 2, so row 1
                        // holds one extra item whenever the count is odd.
                        for (int i = 0; i < scheduleBeans.size(); i++) {
                            ScheduleBean bean = scheduleBeans.get(i);
                            if (i % 2 == 0) {
                                mScheduleDatas1.add(bean);
                            } else {
                                mScheduleDatas2.add(bean);
                            }
                        }
                        mScheduleAdatper1.notifyDataSetChanged();
                        mScheduleAdatper2.notifyDataSetChanged();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Reached after a failure, an empty body or a JsonParseException as well, so every
            // show in onPreExecute is matched by this dismiss.
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            dialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the UI thread, so the lists and adapters are changed only from that thread.
            handleResult((HttpResult) o);
        }
    }
}
