/*
 * Shows one month of games as a calendar grid for remote-control navigation, and opens day, team
 * and playoffs screens from it. loadScheduleMonth sends the month held in mCalendar, plus the
 * login name and chosen team id when present, to an HTTP endpoint on a background executor. It
 * then rebuilds mDatas in place: blank cells to align the first weekday, then one bean per day.
 * The left and right arrows move mCalendar by a month within a fixed earliest and latest month and
 * reload. mToday picks the focused cell only on the first load that contains that day.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.NBAScheduleMonthAdapter;
import com.zendarel.migutv.model.NBAScheduleMonthBean;
import com.zendarel.migutv.weight.ReSpinner;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AnimUtil;
import unnamed.BroadcastActions;
import unnamed.DateUtils;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.ImageResources;

/**
 * Views come from butterknife bindings, so they can be used only after the base class has bound
 * the layout returned by getLayoutId.
 */
public class NBAScheduleMonthActivity extends AbstractBaseFragmentActivity {

    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_playoffs)
    TextView tvPlayoffs;
    @BindView(R.id.recycler_view)
    TvRecyclerView recyclerView;
    @BindView(R.id.spinner)
    ReSpinner sp;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_focus)
    View vFocus;
    @BindView(R.id.iv_traiangle)
    ImageView ivTraiangle;
    @BindView(R.id.iv_playoffs)
    ImageView ivPlayOffs;
    NBAScheduleMonthAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so reloads clear and refill it in place
     * and then notify the adapter instead of replacing it.
     */
    List<NBAScheduleMonthBean> mDatas = new ArrayList<>();
    /**
     * Stays null until a team is picked in the ReSpinner; once set, every later month load sends
     * it as the teamId parameter.
     */
    String mTeamId;
    /**
     * Holds the displayed month; the arrow handlers change it and the loader reads it from the
     * background thread.
     */
    Calendar mCalendar;
    private String[] mItems;
    /**
     * Lets the ReSpinner listener ignore its first callback.
     */
    boolean mIsFirst = true;
    private String mTime;
    /**
     * Day of month from the extra_time extra, or 0 when there is none, which matches no cell since
     * day numbers start at 1; set to -1 after its cell is selected once.
     */
    int mToday;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nba_schedule_month;
    }

    @Override
    public void initData() {
        loadScheduleMonth();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        dialog.setAnimation("nba_loading1.json");
        sp.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp));//设置下拉的偏移
        mItems = ImageResources.getTeamNames();
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_nba_team_sp_select, mItems);
        arrayAdapter.setDropDownViewResource(R.layout.item_nba_team_sp_drop);
        sp.setAdapter(arrayAdapter);
        // Defaults to the current moment; a non-empty extra_time replaces it and also fixes the
        // day to focus.
        mCalendar = Calendar.getInstance();
        mTime = getIntent().getStringExtra("extra_time");
        if (!TextUtils.isEmpty(mTime)) {
            mCalendar.setTime(DateUtils.parseDateTime(mTime));
            mToday = mCalendar.get(Calendar.DAY_OF_MONTH);
        }
        recyclerView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_10dp_sw_320_dp), getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
        recyclerView.setSelectedItemAtCentered(true);
        mAdapter = new NBAScheduleMonthAdapter(mDatas);
        mAdapter.setIsFoucsZoom(false);
        // Opens the day screen for the tapped cell, passing that bean's startTime as the same
        // extra_time key this screen reads.
        mAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View convertView, int position) {
                NBAScheduleMonthBean item = mDatas.get(position);
                Intent intent = new Intent(NBAScheduleMonthActivity.this, NBAScheduleDayActivity.class);
                intent.putExtra("extra_time", item.startTime);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // At the grid's edges, left, right and down keys are consumed with a shake so focus cannot
        // leave; up moves focus to vFocus above the grid.
        recyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_RIGHT:
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_UP:
                        vFocus.requestFocus();
                        return true;
                    case View.FOCUS_DOWN:
                        AnimUtil.animateVerticalShake(focused);
                        return true;
                }
                return false;
            }
        });
        // The cell about to lose selection goes back to scale 1.0 and the newly selected cell
        // grows to 1.1.
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first callback comes from the initial selection, not from the user
                if (!mIsFirst) {
                    // The position indexes ImageResources.teams, so that list must keep the same
                    // order as getTeamNames, which fills the adapter.
                    mTeamId = ImageResources.teams.get(position).teamId;
                    Intent intent = new Intent(NBAScheduleMonthActivity.this, NBATeamDetailActivity.class);
                    intent.putExtra("extra_teamId", mTeamId);
                    startActivity(intent);
                }
                mIsFirst = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        vFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sp.performClick();

            }
        });
        // Focus on vFocus tints the label, underline and triangle blue; losing it returns them to
        // the grey colour.
        vFocus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    int color = ContextCompat.getColor(NBAScheduleMonthActivity.this, R.color.item_schedule_nav_bg_color);
                    tvSp.setTextColor(color);
                    vLine.setBackgroundColor(color);
                    ivTraiangle.setImageResource(R.mipmap.ic_nba_triangle_blue);
                } else {
                    int color1 = ContextCompat.getColor(NBAScheduleMonthActivity.this, R.color.grey_d8_t60);
                    tvSp.setTextColor(color1);
                    vLine.setBackgroundColor(color1);
                    ivTraiangle.setImageResource(R.mipmap.ic_nba_triangle_grey);
                }
            }
        });

        // Lets a DPAD-down press on any header control jump straight back to the grid's selected
        // cell.
        tvDay.setOnKeyListener(onKeyListener);
        ivLeft.setOnKeyListener(onKeyListener);
        ivRight.setOnKeyListener(onKeyListener);
        tvPlayoffs.setOnKeyListener(onKeyListener);
        ivLeft.setOnFocusChangeListener(onFocusChangeListener);
        ivRight.setOnFocusChangeListener(onFocusChangeListener);
        // The header label is rebuilt from mCalendar here and after each month step.
        tvDay.setText(BroadcastActions.formatMonthYear(mCalendar, 0));
        ImageLoader.loadUri(ivBg, ImageResources.raceBackImg);

        ivPlayOffs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivPlayOffs.setImageResource(R.mipmap.ic_nba_playoffs_foc);
                } else {
                    ivPlayOffs.setImageResource(R.mipmap.ic_nba_playoffs);
                }
            }
        });
    }

    // key down on the header views moves the focus into the selected calendar cell
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The focus moves once per press, and the key-up event is not consumed.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                recyclerView.setSelection(recyclerView.getSelectedPosition());
                return true;
            }
            return false;
        }
    };

    /**
     * Shared by both arrow views, so it switches on the view id to swap the matching arrow between
     * its blue focused icon and its plain icon.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.iv_left:
                    if (hasFocus) {
                        ivLeft.setImageResource(R.mipmap.ic_nba_arrow_left_blue);
                    } else {
                        ivLeft.setImageResource(R.mipmap.ic_nba_arrow_left);
                    }
                    break;
                case R.id.iv_right:
                    if (hasFocus) {
                        ivRight.setImageResource(R.mipmap.ic_nba_arrow_right_blue);
                    } else {
                        ivRight.setImageResource(R.mipmap.ic_nba_arrow_right);
                    }
                    break;
            }
        }
    };

    /**
     * Each call starts a new task; the loading dialog is shown before the request and closed when
     * the result arrives.
     */
    public void loadScheduleMonth() {
        new AsyncTask<String, Void, HttpResult>() {

            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @Override
            protected HttpResult doInBackground(String... strings) {
                // queryTime is mCalendar formatted as a month; email is added only for a logged-in
                // user and teamId only once a team was chosen.
                List<Pair<String, String>> parameters = new ArrayList<>();
                parameters.add(new Pair<>("queryTime", DateUtils.formatMonth(mCalendar.getTime())));
                if (MainApp.getInstance().isLoggedIn()) {
                    parameters.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
                }
                if (!TextUtils.isEmpty(mTeamId)) {
                    parameters.add(new Pair<>("teamId", mTeamId));
                }
                return HttpClient.getWithParams("http://sports-api.example/mg/MgMcnSpo/getMatchCount", parameters);
            }

            @Override
            protected void onPostExecute(HttpResult httpResult) {
                // On a failed or empty response, or a body that is not valid JSON, the old grid is
                // kept and only the loading dialog is closed.
                if (httpResult != null && httpResult.isSuccessful()) {
                    if (!TextUtils.isEmpty(httpResult.getBodyUtf8())) {
                        try {
                            // The body must be a JSON array of beans, one per day in order,
                            // because the loop below numbers them by position.
                            ArrayList<NBAScheduleMonthBean> list = new Gson().fromJson(httpResult.getBodyUtf8(), new TypeToken<List<NBAScheduleMonthBean>>() {
                            }.getType());
                            mDatas.clear();
                            // The first of the month gives the weekday used for padding.
                            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                            Log.i(TAG, "onPostExecute: " + DateUtils.formatDateTime(mCalendar.getTimeInMillis()));
                            // empty cells before the first day of the month
                            int week = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                            if (week < 0) {
                                week = 0;
                            }
                            Log.i(TAG, "onPostExecute:week " + week);
                            // DAY_OF_WEEK counts Sunday as 1, so a month starting on Sunday gets
                            // no blank cells and one starting on Wednesday (4) gets 3, putting day
                            // 1 at index 3.
                            for (int i = 0; i < week; i++) {
                                mDatas.add(new NBAScheduleMonthBean(0, -1));
                            }
                            int select = -1;
                            int cSelect = -1;
                            for (int i = 0; i < list.size(); i++) {
                                NBAScheduleMonthBean bean = list.get(i);
                                // The position in the response becomes the day number, so day d
                                // sits at grid index d - 1 + week.
                                bean.type = i + 1;
                                mDatas.add(bean);
                                // Remembers the grid index of the first day whose counts is above
                                // zero.
                                if (select == -1) {
                                    if (bean.counts > 0) {
                                        select = i + week;
                                    }
                                }
                                // With a week of 3 and mToday 15, the match happens at i 14,
                                // giving cSelect 17; resetting mToday makes later months fall back
                                // to the first day with games.
                                if (mToday == bean.type) {
                                    mToday = -1;
                                    cSelect = i + week;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // The carried-in day wins over the first day with games; if neither
                            // was found the value stays -1.
                            select = cSelect == -1 ? select : cSelect;
                            Log.i(TAG, "onPostExecute:select " + select);
                            final int selectPos = select;

                            // The selection is posted 100 ms after the adapter notification so it
                            // applies to the refilled list.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    recyclerView.setSelection(selectPos);
                                }
                            }, 100);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached whether or not the grid was rebuilt, so the dialog from onPreExecute is
                // closed on the failure paths as well.
                dialog.dismiss();
            }
        }.executeOnExecutor(MainApp.executor);
    }


    /**
     * Also bound to tv_day, which does nothing on click; its key listener is what moves focus into
     * the grid.
     */
    @OnClick({R.id.iv_left, R.id.tv_day, R.id.iv_right, R.id.tv_playoffs, R.id.iv_playoffs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:

                // Steps back a month; if that lands in the guarded year before its first allowed
                // month, the step is undone and nothing reloads.
                mCalendar.add(Calendar.MONTH, -1);
                // 2019年10
                if (mCalendar.get(Calendar.YEAR) == 2019 && mCalendar.get(Calendar.MONTH) < Calendar.OCTOBER) {
                    mCalendar.add(Calendar.MONTH, 1);
                    return;
                }
                tvDay.setText(BroadcastActions.formatMonthYear(mCalendar, 0));
                loadScheduleMonth();
                break;
            case R.id.iv_right:
                // Steps forward a month; a month past the guarded year's last allowed month is
                // undone the same way, leaving the label and grid as they were.
                mCalendar.add(Calendar.MONTH, 1);
                // 2020年6月
                if (mCalendar.get(Calendar.YEAR) == 2020 && mCalendar.get(Calendar.MONTH) > Calendar.JUNE) {
                    mCalendar.add(Calendar.MONTH, -1);
                    return;
                }
                tvDay.setText(BroadcastActions.formatMonthYear(mCalendar, 0));
                loadScheduleMonth();
                break;
            case R.id.tv_day:
                break;
            // Both the playoffs label and its icon open the same playoffs screen.
            case R.id.tv_playoffs:
            case R.id.iv_playoffs:
                Intent intent = new Intent(this, NBAPLAYOFFSActivity.class);
                startActivity(intent);
                break;
        }
    }


}
