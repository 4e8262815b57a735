/*
 * Shows the matches for one calendar day in a focusable list and lets the user step to earlier or
 * later match days, pick a day on a month screen, or open the playoffs screen. initData depends on
 * initView having run first, since initView creates mCalendar, reads the requested day from the
 * launching intent and builds the adapter over mDatas. loadScheduleDay fetches a day's matches in
 * the background, then on the main thread refills mDatas in place and keeps the parsed response in
 * mScheduleData, whose preTime and postTime drive the arrow buttons. Choosing a match hands its
 * ids and status to VideoPlayAuthBiz.playVideo.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.NBAScheduleDayAdapter;
import com.zendarel.migutv.model.NBAScheduleDayBean;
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
import unnamed.VideoPlayAuthBiz;

public class NBAScheduleDayActivity extends AbstractBaseFragmentActivity {
  /**
   * Carries the day to show, parsed with DateUtils.parseDateTime; the same key brings the chosen
   * day back from the month screen.
   */
  public static final String EXTRA_TIME = "extra_time";
  NBAScheduleDayAdapter mAdapter;
  /**
   * Shared with mAdapter; it is only cleared and refilled in place, so the adapter and the click
   * handler always index the same list.
   */
  List<NBAScheduleDayBean.ResultBean> mDatas = new ArrayList<>();
  @BindView(R.id.recycler_view) TvRecyclerView recyclerView;
  @BindView(R.id.iv_left) ImageView ivLeft;
  @BindView(R.id.tv_day) TextView tvDay;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.iv_bg) SimpleDraweeView ivBg;
  private String mTime;

  /**
   * The day currently shown; every day change sets it before a load, and getTime formats it for
   * the request.
   */
  Calendar mCalendar;
  /**
   * Last parsed response, null until the first successful parse; the left and right arrows do
   * nothing while it is null.
   */
  NBAScheduleDayBean mScheduleData;
  @BindView(R.id.iv_playoffs) ImageView ivPlayOffs;
  @BindView(R.id.tv_playoffs) TextView tvPlayoffs;

  @Override public int getLayoutId() {
    return R.layout.activity_nba_schedule_day;
  }

  /**
   * Formats mCalendar with DateUtils.formatDate; this string is sent as queryTime and passed on to
   * the month screen.
   */
  public String getTime() {
    return DateUtils.formatDate(mCalendar.getTime().getTime());
  }

  @Override public void initData() {
    // Without the extra, mCalendar keeps the current moment set in initView, so today's matches
    // are requested.
    if (!TextUtils.isEmpty(mTime)) {
      mCalendar.setTime(DateUtils.parseDateTime(mTime));
      tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
    }
    loadScheduleDay(getTime());
  }

  @Override public void initView(View mRootView, Bundle savedInstanceState) {
    dialog.setAnimation("nba_loading1.json");
    mCalendar = Calendar.getInstance();
    // Only stored here; it is applied in initData, once the calendar exists.
    mTime = getIntent().getStringExtra(EXTRA_TIME);
    recyclerView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_10dp_sw_320_dp),
        getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp));
    recyclerView.setSelectedItemAtCentered(true);
    mAdapter = new NBAScheduleDayAdapter(mDatas);
    mAdapter.setIsFoucsZoom(false);
    mAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
      @Override public void onItemClickListner(View view, int position) {
        // position indexes mDatas directly, which is valid because the adapter was built over this
        // same list.
        NBAScheduleDayBean.ResultBean resultBean = mDatas.get(position);
        VideoPlayAuthBiz.playVideo(NBAScheduleDayActivity.this, resultBean.contId
            , resultBean.matchId, true, resultBean.matchStatus);
      }
    });
    recyclerView.setAdapter(mAdapter);
    recyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
      @Override
      public boolean onInBorderKeyEvent(int position, View direction) {
        // The first argument is compared with focus directions and the second is the view that
        // gets shaken; down, right and left return true after the shake, while any other
        // direction, up included, returns false.
        switch (position) {
          case View.FOCUS_DOWN:
            AnimUtil.animateVerticalShake(direction);
            return true;
          case View.FOCUS_RIGHT:
            AnimUtil.animateHorizontalShake(direction);
            return true;
          case View.FOCUS_LEFT:
            AnimUtil.animateHorizontalShake(direction);
            return true;
        }
        return false;
      }
    });
    recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
      // The item losing selection goes back to scale 1.0, undoing the 1.1 enlargement applied in
      // onItemSelected.
      @Override public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView)
            .scaleX(1.00f)
            .scaleY(1.00f)
            .translationZ(1).start();
      }

      @Override public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView)
            .scaleX(1.1f)
            .scaleY(1.1f)
            .translationZ(1).start();
      }

      // Left empty because clicks are handled by the listener set on the adapter above.
      @Override public void onItemClick(TvRecyclerView parent, View itemView, int position) {
      }
    });
    ImageLoader.loadUri(ivBg, ImageResources.raceBackImg);
    ivRight.setOnFocusChangeListener(onFocusChangeListener);
    ivLeft.setOnFocusChangeListener(onFocusChangeListener);
    tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
    ivPlayOffs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFoucs) {
        ivPlayOffs.setImageResource(hasFoucs ? R.mipmap.ic_nba_playoffs_foc :
            R.mipmap.ic_nba_playoffs);
      }
    });
  }

  /**
   * Shared by both arrow buttons; it picks the view by id and swaps between the blue image when
   * focused and the plain one otherwise.
   */
  View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
    @Override public void onFocusChange(View view, boolean hasFoucs) {
      switch (view.getId()) {
        case R.id.iv_left:
          ivLeft.setImageResource(hasFoucs ? R.mipmap.ic_nba_arrow_left_blue :
              R.mipmap.ic_nba_arrow_left);
          break;
        case R.id.iv_right:
          if (hasFoucs)
            ivRight.setImageResource(R.mipmap.ic_nba_arrow_right_blue);
          else
            ivRight.setImageResource(R.mipmap.ic_nba_arrow_right);
          break;
      }
    }
  };

  /**
   * The loading dialog is shown before the request and dismissed after the response is handled,
   * whether or not it succeeded.
   */
  public void loadScheduleDay(final String time) {
    new AsyncTask<String, Void, HttpResult>() {

      @Override protected void onPreExecute() {
        dialog.show();
      }

      @Override protected HttpResult doInBackground(String... params) {
        List<Pair<String, String>> map = new ArrayList<>();
        // For a day d the request carries queryTime=d, page=0 and rows=100, plus email with the
        // user name only when logged in.
        map.add(Pair.create("queryTime", time));
        map.add(Pair.create("page", "0"));
        map.add(Pair.create("rows", "100"));
        if (MainApp.getInstance().isLoggedIn())
          map.add(Pair.create("email", MainApp.getInstance().userInfo.getUserName()));
        return HttpClient.getWithParams("http://globalmam.sports.example/mg/MgMcnSpo/getMatchList", map);
      }

      @Override protected void onPostExecute(HttpResult httpResult) {
        // On a failed request, an empty body or a body that is not valid JSON, the current list
        // and mScheduleData are left as they were and only the dialog is closed.
        if (httpResult != null && httpResult.isSuccessful() && !TextUtils.isEmpty(httpResult.getBodyUtf8())) {
          try {
            mScheduleData = new Gson().fromJson(httpResult.getBodyUtf8(), NBAScheduleDayBean.class);
            // The list is cleared before the result is checked, so a parsed response with a null
            // or empty result empties the screen.
            mDatas.clear();
            if (mScheduleData != null && mScheduleData.result != null && mScheduleData.result.size() > 0) {
              mDatas.addAll(mScheduleData.result);
            }
            mAdapter.notifyDataSetChanged();
            if (mDatas.size() > 0) {
              // Selecting the first item is posted 50 ms later instead of running immediately, so
              // it runs after notifyDataSetChanged has returned.
              recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                  recyclerView.setSelection(0);
                }
              }, 50);
            } else if (mScheduleData != null && !TextUtils.isEmpty(mScheduleData.postTime)) {
              // no matches on this day: move on to the next day that has some
              mCalendar.setTime(DateUtils.parseDateTime(mScheduleData.postTime));
              tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
              // The load repeats for as long as responses come back empty with a postTime, and
              // stops at a day with matches, at a missing postTime, or on a failed request.
              loadScheduleDay(mScheduleData.postTime);
            }
          } catch (JsonParseException e) {
            e.printStackTrace();
          }
        }
        dialog.dismiss();
      }
    }.executeOnExecutor(MainApp.executor);
  }

  @OnClick({R.id.iv_left, R.id.tv_day, R.id.iv_right, R.id.tv_playoffs, R.id.iv_playoffs})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        // Does nothing until a response carrying a preTime has arrived; the right arrow below
        // follows the same rule with postTime.
        if (mScheduleData != null && !TextUtils.isEmpty(mScheduleData.preTime)) {
          mCalendar.setTime(DateUtils.parseDateTime(mScheduleData.preTime));
          tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
          loadScheduleDay(mScheduleData.preTime);
        }
        break;
      case R.id.tv_day:
        // The month screen receives the current day; onActivityResult reads the new day back from
        // EXTRA_TIME when it returns RESULT_OK.
        Intent intent = new Intent(this, NBAScheduleMonthActivity.class);
        intent.putExtra(EXTRA_TIME, getTime());
        startActivityForResult(intent, 0);
        break;
      case R.id.iv_right:
        if (mScheduleData != null && !TextUtils.isEmpty(mScheduleData.postTime)) {
          mCalendar.setTime(DateUtils.parseDateTime(mScheduleData.postTime));
          tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
          loadScheduleDay(mScheduleData.postTime);
        }
        break;
      case R.id.tv_playoffs:
      // Both the playoffs text and its icon open the same screen.
      case R.id.iv_playoffs:
        Intent intent2 = new Intent(NBAScheduleDayActivity.this, NBAPLAYOFFSActivity.class);
        startActivity(intent2);
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any request code is accepted; the day only changes on RESULT_OK with a non-empty time.
    if (resultCode == RESULT_OK) {
      mTime = data.getStringExtra(EXTRA_TIME);
      if (!TextUtils.isEmpty(mTime)) {
        mCalendar.setTime(DateUtils.parseDateTime(mTime));
        tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
        // The query goes through getTime, so it uses the DateUtils.formatDate form rather than the
        // raw extra string.
        loadScheduleDay(getTime());
      }
    }
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Lets a running instance switch to a new day; an intent without the extra leaves the shown
    // day and list unchanged.
    mTime = intent.getStringExtra(EXTRA_TIME);
    Log.i(TAG, "onNewIntent: "+mTime);
    if (!TextUtils.isEmpty(mTime)) {
      mCalendar.setTime(DateUtils.parseDateTime(mTime));
      tvDay.setText(BroadcastActions.formatWeekdayDate(mCalendar, 0));
      loadScheduleDay(getTime());
    }
  }
}
