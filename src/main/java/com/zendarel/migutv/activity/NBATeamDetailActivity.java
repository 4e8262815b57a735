/*
 * Shows one NBA team's details on a TV screen: a spinner to switch teams or open the league
 * schedule, a row of months, up to five players and the team's matches for the chosen month.
 * initData fetches the team's months first. Choosing or clicking a month stores its time in mTime
 * and calls loadTeamDetail, which fetches the summary, players and matches for mTeamId and mTime.
 * That call refills the lists the adapters were built on. Both requests run on MainApp.executor
 * and share one loading dialog, shown before and dismissed after each request, while D-pad focus
 * moves between the rows and the spinner's focus view vFocus.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.NBAPlayerAdapter;
import com.zendarel.migutv.adapters.NBAScheduleTeamAdapter;
import com.zendarel.migutv.adapters.NBATeamDetailTimeAdapter;
import com.zendarel.migutv.model.NBATeamDetailBean;
import com.zendarel.migutv.model.NBATeamDetailTimeBean;
import com.zendarel.migutv.model.NBATeamMatchMonthBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AnimUtil;
import unnamed.DateUtils;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.ImageResources;
import unnamed.VideoPlayAuthBiz;

public class NBATeamDetailActivity extends AbstractBaseFragmentActivity {

    /**
     * Intent extra key; its string value is matched against the teamId of ImageResources.teamList
     * entries and sent as the teamId request parameter.
     */
    public static final String EXTRA_TEAM_ID = "extra_teamId";
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_traiangle)
    ImageView ivTraiangle;
    @BindView(R.id.v_focus)
    View vFocus;
    @BindView(R.id.recycler_view_player)
    TvRecyclerView recyclerViewPlayer;
    @BindView(R.id.recycler_view_time)
    TvRecyclerView recyclerViewTime;
    @BindView(R.id.recycler_view_schedule)
    TvRecyclerView recyclerViewSchedule;

    /**
     * The three adapters are built on the same list objects declared below, so those lists are
     * cleared and refilled in place and then notified, never replaced.
     */
    NBAPlayerAdapter mAdapterPlayer;
    NBATeamDetailTimeAdapter mAdapterTime;
    NBAScheduleTeamAdapter mAdapterSchedule;
    /**
     * Spinner labels: index 0 is the schedule entry and index i + 1 is the team at
     * ImageResources.teamList index i.
     */
    String[] mItems;
    List<NBATeamDetailBean.MatchListBean> mDatas = new ArrayList();
    List<NBATeamDetailBean.PlayerListBean> mDataPlayers = new ArrayList();
    List<NBATeamDetailTimeBean> mDataTimes = new ArrayList();
    /**
     * Lets the spinner listener skip its first onItemSelected callback; it is set to false after
     * every callback.
     */
    boolean mIsFirst = true;

    String mTeamId;
    /**
     * Month value sent as searchMonth; it comes from the month row or, after the months load, from
     * the first month.
     */
    String mTime;
    /**
     * Last month that triggered a detail load, so selecting or clicking the same month again does
     * not refetch; a team change from the spinner reloads without touching it.
     */
    String mLastSeleceTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nba_team_detail;
    }

    @Override
    public void initData() {
        // Only the months are fetched here; the detail request follows when a month in the row is
        // selected or clicked.
        loadTeamMatchMonth();
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // If the extra is missing, no teamList entry matches below and the spinner keeps its
        // initial position.
        this.mTeamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        dialog.setAnimationAsset("nba_loading1.json");

        spinner.setDropDownVerticalOffset(getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp));
        mItems = ImageResources.getTeamNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_nba_team_sp_select, mItems);
        adapter.setDropDownViewResource(R.layout.item_nba_team_sp_drop);
        spinner.setAdapter(adapter);


        recyclerViewPlayer.setSpacingWithMargins(0, getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
        mAdapterPlayer = new NBAPlayerAdapter(mDataPlayers);
        recyclerViewPlayer.setAdapter(mAdapterPlayer);
        mAdapterPlayer.setIsFoucsZoom(false);


        recyclerViewTime.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp), 0);
        mAdapterTime = new NBATeamDetailTimeAdapter(mDataTimes);
        recyclerViewTime.setAdapter(mAdapterTime);
        recyclerViewTime.setSelectedItemAtCentered(true);
        mAdapterTime.setIsFoucsZoom(false);
        mAdapterTime.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Click and selection share this guard: after month A has loaded, clicking A again
                // does nothing, while moving to month B loads B.
                mTime = mDataTimes.get(position).time;
                if (!TextUtils.equals(mTime, mLastSeleceTime)) {
                    mLastSeleceTime = mTime;
                    loadTeamDetail();
                }
            }
        });


        // Left and down stay inside the month row; up moves to the team selector.
        recyclerViewTime.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_UP:
                        vFocus.requestFocus();
                        return true;
                    case View.FOCUS_DOWN:
                        return true;
                }
                return false;
            }
        });
        recyclerViewTime.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                mTime = mDataTimes.get(position).time;
                if (!TextUtils.equals(mTime, mLastSeleceTime)) {
                    mLastSeleceTime = mTime;
                    loadTeamDetail();
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });


        recyclerViewSchedule.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp)
                , getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
        recyclerViewSchedule.setSelectedItemAtCentered(true);
        mAdapterSchedule = new NBAScheduleTeamAdapter(mDatas);
        mAdapterSchedule.setIsFoucsZoom(false);
        // Clicking a match passes its contId, matchId and matchStatus to
        // VideoPlayAuthBiz.playVideo.
        mAdapterSchedule.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                NBATeamDetailBean.MatchListBean bean = mDatas.get(position);
                VideoPlayAuthBiz.playVideo(NBATeamDetailActivity.this, bean.contId, bean.matchId, true, bean.matchStatus);
            }
        });
        recyclerViewSchedule.setAdapter(mAdapterSchedule);
        recyclerViewSchedule.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Left is not consumed (break falls through to return false), so focus may leave
                // the row to the left; right and down at the edge shake the focused item and are
                // consumed.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        break;
                    case View.FOCUS_UP:
                        vFocus.requestFocus();
                        return true;
                    case View.FOCUS_RIGHT:
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_DOWN:
                        AnimUtil.animateVerticalShake(focused);
                        return true;
                }
                return false;
            }
        });
        recyclerViewSchedule.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Zoom is done here, not by the adapter (its focus zoom is off): the item losing
                // selection returns to 1.0 and the selected one grows to 1.1.
                ViewCompat.animate(itemView).scaleX(1.0f).scaleY(1.0f).translationZ(1f).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                ViewCompat.animate(itemView).scaleX(1.1f).scaleY(1.1f).translationZ(1f).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });


        // Spinner item 0 is the schedule entry, so team entries are shifted by one.
        for (int i = 0; i < ImageResources.teamList.size(); i++) {
            if (TextUtils.equals(mTeamId, ImageResources.teamList.get(i).teamId)) {
                // Example: the team at teamList index 3 gets spinner position 4 and label
                // mItems[4]; this runs before the listener is attached at the next step.
                spinner.setSelection(i + 1);
                tvSp.setText(mItems[i + 1]);
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback comes from the initial selection and is ignored.
                if (!mIsFirst) {
                    if (position == 0) {
                        Intent intent = new Intent(NBATeamDetailActivity.this, NBAScheduleMonthActivity.class);
                        intent.putExtra("extra_time", getTime());
                        startActivityForResult(intent, 0);
                    } else {
                        tvSp.setText(mItems[position]);
                        // Reverse mapping: spinner position 4 gives teamList.get(3); mTime is
                        // unchanged, so the new team is fetched for the month already chosen.
                        mTeamId = ImageResources.teamList.get(position - 1).teamId;
                        loadTeamDetail();
                    }
                }
                mIsFirst = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        vFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vFocus holds D-pad focus for the spinner area; clicking it opens the spinner's
                // drop-down.
                spinner.performClick();
            }
        });
        vFocus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While vFocus has focus, the label, underline and triangle turn to the nav color
                // and blue icon; otherwise they use the grey color and icon.
                if (hasFocus) {
                    int color = ContextCompat.getColor(NBATeamDetailActivity.this, R.color.item_schedule_nav_bg_color);
                    tvSp.setTextColor(color);
                    vLine.setBackgroundColor(color);
                    ivTraiangle.setImageResource(R.mipmap.ic_nba_triangle_blue);
                } else {
                    int color = ContextCompat.getColor(NBATeamDetailActivity.this, R.color.grey_d8_t60);
                    tvSp.setTextColor(color);
                    vLine.setBackgroundColor(color);
                    ivTraiangle.setImageResource(R.mipmap.ic_nba_triangle_grey);
                }
            }
        });
    }

    /**
     * Current time formatted by DateUtils.formatDate; sent as extra_time when the schedule entry
     * is chosen.
     */
    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        return DateUtils.formatDate(calendar.getTime().getTime());
    }

    public void loadTeamDetail() {
        AsyncTask<String, Void, HttpResult> task = new AsyncTask<String, Void, HttpResult>() {
            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @Override
            protected HttpResult doInBackground(String... strings) {
                // The email parameter is added only for a logged-in user.
                List<Pair<String, String>> args = new ArrayList<>();
                args.add(new Pair<>("searchMonth", mTime));
                args.add(new Pair<>("teamId", mTeamId));
                if (MainApp.getInstance().isLoggedIn()) {
                    args.add(new Pair<>("email", MainApp.getInstance().userInfo.getUserName()));
                }
                return HttpClient.getWithParams("http://sports-api.example/api/getTeamInfo", args);
            }

            @Override
            protected void onPostExecute(HttpResult s) {
                // On a null, failed or empty-body response the lists keep their previous contents;
                // the dialog is still dismissed below.
                if (s != null && s.isSuccessful() && !TextUtils.isEmpty(s.getBodyUtf8())) {
                    // Both lists are cleared before parsing, so a parse error or an empty array
                    // leaves the player and match rows empty.
                    mDatas.clear();
                    mDataPlayers.clear();

                    Gson gson = new Gson();
                    ArrayList<NBATeamDetailBean> nbaTeamDetailBeen;
                    try {
                        // A JSON error is turned into null so it takes the same path as an empty
                        // array.
                        nbaTeamDetailBeen = gson.fromJson(s.getBodyUtf8(), new TypeToken<List<NBATeamDetailBean>>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        nbaTeamDetailBeen = null;
                    }
                    if (nbaTeamDetailBeen == null || nbaTeamDetailBeen.isEmpty()) {
                        mAdapterPlayer.notifyDataSetChanged();
                        mAdapterSchedule.notifyDataSetChanged();
                        dialog.dismiss();
                        return;
                    }
                    // Only the first element of the returned array is used.
                    NBATeamDetailBean teamBean = nbaTeamDetailBeen.get(0);

                    ImageLoader.loadUri(ivLogo, teamBean.imgUrl);

                    // eastOrWest 1 picks the east label; any other value picks the west label.
                    String confire = teamBean.eastOrWest == 1 ? getString(R.string.nba_schedule_east) : getString(R.string.nba_schedule_west);
                    // Blank wins or losses show as 0; for rank 3, 40 wins and blank losses the
                    // text reads "<conference> : 3 | <win label> : 40 <loss label> : 0".
                    String win = TextUtils.isEmpty(teamBean.wins) ? "0" : teamBean.wins;
                    String los = TextUtils.isEmpty(teamBean.losses) ? "0" : teamBean.losses;

                    tvInfo.setText(confire + " : " + teamBean.rank + " | " + getString(R.string.nba_win) + " : " + win + " " + getString(R.string.nba_los) + " : " + los);

                    // At most five players are shown.
                    if (teamBean.playerList != null && teamBean.playerList.size() > 0) {
                        // At most five players are copied: 8 players give len 5, 3 players give
                        // len 3.
                        for (int i = 0, len = teamBean.playerList.size() > 5 ? 5 : teamBean.playerList.size(); i < len; i++) {
                            mDataPlayers.add(teamBean.playerList.get(i));
                        }
                        mAdapterPlayer.notifyDataSetChanged();
                    }

                    // Unlike the players, the whole match list is added.
                    mDatas.addAll(teamBean.matchList);
                    mAdapterSchedule.notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        };
        // Runs on the app's executor instead of AsyncTask's default serial one.
        task.executeOnExecutor(MainApp.executor);
    }

    public void loadTeamMatchMonth() {
        AsyncTask<String, Void, HttpResult> task = new AsyncTask<String, Void, HttpResult>() {
            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @Override
            protected HttpResult doInBackground(String... strings) {
                List<Pair<String, String>> args = new ArrayList<>();
                args.add(new Pair<>("teamId", mTeamId));
                // This request sends only the team id.
                return HttpClient.getWithParams("http://sports-api.example/api/getMatchMonth", args);
            }

            @Override
            protected void onPostExecute(HttpResult s) {
                if (s != null && s.isSuccessful() && !TextUtils.isEmpty(s.getBodyUtf8())) {
                    Gson gson = new Gson();
                    try {
                        ArrayList<NBATeamMatchMonthBean> nbaTeamMatchMonthBeen = gson.fromJson(s.getBodyUtf8(), new TypeToken<List<NBATeamMatchMonthBean>>() {
                        }.getType());

                        mDatas.clear();

                        // Locale.ENGLISH keeps the month abbreviation in English on any device
                        // locale; each label is that abbreviation, a space and the year parsed
                        // from startTime, while the raw startTime is kept as the value sent later.
                        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.ENGLISH);
                        Calendar calendar = Calendar.getInstance();
                        for (NBATeamMatchMonthBean bean : nbaTeamMatchMonthBeen) {
                            calendar.setTime(DateUtils.parseMonth(bean.startTime));
                            String month = format.format(calendar.getTime()) + " " + calendar.get(Calendar.YEAR);
                            mDataTimes.add(new NBATeamDetailTimeBean(month, bean.startTime));
                        }
                        if (mDataTimes != null && mDataTimes.size() > 0) {
                            // The first month becomes mTime, but mLastSeleceTime stays unset, so
                            // the first selection of that month still triggers a load.
                            mTime = mDataTimes.get(0).time;
                            mAdapterTime.notifyDataSetChanged();
                        }
                    } catch (JsonParseException e) {
                        // A parse error is only logged; the dialog is still dismissed after this
                        // block.
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        };
        task.executeOnExecutor(MainApp.executor);
    }

}
