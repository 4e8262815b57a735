/*
 * Lists watch-history records from RecordManager in a TV recycler view, paired with a horizontal
 * row of date labels, and supports selecting and deleting records in an edit mode. The adapters
 * wrap the shared lists mDatas and mTimeDatas. onResume reloads them through getHistoryList, which
 * replaces them only in onPostExecute on the main thread. A long press toggles edit mode, in which
 * a click flips a record's isSelect flag instead of opening its details. The select-all and delete
 * buttons work on those flags, and deleting reloads the list. While the record list is being
 * scrolled, the date row is scrolled by the same offsets.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VodRecode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.HistoryAdapter;
import com.zendarel.migutv.adapters.HistoryTimeAdapter;
import com.zendarel.migutv.model.HistoryTimeBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.RecordManager;
import unnamed.SpacingDecoration;

public class HistoryActivity extends BaseActivity {

    RecordManager mHelper;
    @BindView(R.id.tv_tip)
    TextView tvTips;
    @BindView(R.id.rv_his_time)
    RecyclerView rvHisTime;
    @BindView(R.id.rv_his)
    TvRecyclerView rvHis;
    List<VodRecode> mDatas = new ArrayList<>();
    /**
     * Holds one label per entry of mDatas, in the same order; a label's flag is true only for the
     * first record with that date text.
     */
    List<HistoryTimeBean> mTimeDatas = new ArrayList<>();
    HistoryAdapter mAdapter;
    HistoryTimeAdapter mTimeAdapter;
    @BindView(R.id.btn_all)
    Button btnAll;
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * Toggled by the select-all button and re-derived from the records' flags by setAllBtn.
     */
    private boolean mIsAllSelect = false;

    /**
     * 记录上次编辑的Item位置
     */
    int mLastEditPosition;

    /**
     * Created with the looper of the thread that constructs the activity, so the delayed
     * selections in setSelection run on that thread.
     */
    private Handler mHandler = new Handler();

    @OnClick({R.id.btn_all, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // Every record takes the new value, and setAllBtn then sets the button label to
                // match.
                mIsAllSelect = !mIsAllSelect;
                for (VodRecode vodRecord : mDatas) {
                    vodRecord.isSelect = mIsAllSelect;
                }
                setAllBtn();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:
                deleteHistory();
                break;
        }
    }

    /**
     * Collects the records whose isSelect is set and passes the list to deleteRecords even when it
     * is empty. The reload is asynchronous, so the toast appears before the list refreshes.
     */
    public void deleteHistory() {
        ArrayList<VodRecode> delRecodes = new ArrayList<>();
        for (VodRecode vodRecord : mDatas) {
            if (vodRecord.isSelect) {
                delRecodes.add(vodRecord);
            }
        }
        mHelper.deleteRecords(delRecodes);
        getHistoryList();
        Toast.makeText(context, R.string.profile_his_del_succ, Toast.LENGTH_SHORT).show();
    }

    /**
     * If all records are selected, mIsAllSelect becomes true; if none are, it becomes false; a
     * mixed selection keeps the current value. With an empty mDatas both loops pass, so the value
     * is first set to true and then to false.
     */
    public void setAllBtn() {
        boolean istrue = true;
        for (VodRecode vodRecord : mDatas) {
            if (!vodRecord.isSelect) {
                istrue = false;
            }
        }
        if (istrue) {
            mIsAllSelect = true;
        }
        istrue = true;
        for (VodRecode vodRecord : mDatas) {
            if (vodRecord.isSelect) {
                istrue = false;
            }
        }
        if (istrue) {
            mIsAllSelect = false;
        }

        if (mIsAllSelect) {
            btnAll.setText(R.string.details_cancle);
        } else {
            btnAll.setText(R.string.profile_his_all);
        }
    }

    /**
     * The query and the building of the new time list happen on the background thread; mDatas and
     * mTimeDatas are replaced and the adapters notified in onPostExecute.
     */
    public void getHistoryList() {
        new AsyncTask<Void, Void, ArrayList<VodRecode>>() {

            // Belongs to one task instance; it is filled in the background and copied into
            // mTimeDatas only after a successful query.
            private final List<HistoryTimeBean> timeDatas = new ArrayList<>();

            @Override
            protected ArrayList<VodRecode> doInBackground(Void... arg0) {
                ArrayList<VodRecode> look = null;
                ArrayList<VodRecode> lookVideo = null;
                Map<String, Integer> countMap = new HashMap<>();
                try {
                    // Results for 3 come first, followed by those for 4 after addAll. If either
                    // query throws, null is returned and the previous lists stay on screen.
                    look = mHelper.queryRecords(3);
                    lookVideo = mHelper.queryRecords(4);
                } catch (Exception e) {
                    return null;
                }
                look.addAll(lookVideo);
                for (VodRecode record : look) {
                    String time = getTime(record.getLastTime());
                    Integer count = countMap.get(time);
                    // countMap is used only to mark dates already seen. For example, labels A, A,
                    // B give the flags true, false, true.
                    if (count == null) {
                        timeDatas.add(new HistoryTimeBean(time, true));
                        countMap.put(time, 1);
                    } else {
                        timeDatas.add(new HistoryTimeBean(time, false));
                    }
                    Log.i(TAG, "VodRecode: " + record.toString());
                }
                return look;
            }

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onPostExecute(ArrayList<VodRecode> result) {
                if (result != null) {
                    mTimeDatas.clear();
                    mTimeDatas.addAll(timeDatas);
                    mDatas.clear();
                    mDatas.addAll(result);
                }
                // Both adapters are refreshed even when the query failed, and the first record is
                // selected only when the list is not empty.
                mAdapter.notifyDataSetChanged();
                mTimeAdapter.notifyDataSetChanged();
                if (mDatas.size() > 0) {
                    setSelection(0);
                }
            }
        }.execute();
    }

    /**
     * When the formatted current time equals the formatted record time, the localized "today"
     * string is returned; otherwise the formatted record time is returned.
     */
    public String getTime(long time) {
        String now = DateUtils.formatDate(System.currentTimeMillis());
        String last = DateUtils.formatDate(time);
        if (TextUtils.equals(now, last)) {
            return getString(R.string.profile_his_today);
        } else {
            return last;
        }
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvHisTime.setLayoutManager(layoutManager);
        mTimeAdapter = new HistoryTimeAdapter(mTimeDatas);
        mTimeAdapter.setIsFoucsZoom(false);
        rvHisTime.setAdapter(mTimeAdapter);
        rvHisTime.setItemAnimator(null);
        rvHis.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0));
        mAdapter = new HistoryAdapter(mDatas);
        mAdapter.setIsFoucsZoom(false);
        rvHis.setAdapter(mAdapter);
        rvHis.setItemAnimator(null);
        // In edit mode a click flips the record's flag, restores the selection at that position
        // and updates the select-all label; outside edit mode it opens the details for record.id.
        mAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                VodRecode record = mDatas.get(position);
                if (mAdapter.isEditMode()) {
                    record.isSelect = !record.isSelect;
                    mAdapter.notifyDataSetChanged();
                    setSelection(position);
                    setAllBtn();
                } else {
                    VideoDetailsFragmentActivity.startDetails(HistoryActivity.this, record.id);
                }
            }
        });
        mAdapter.setOnLongItemClickListner(new AbstractBaseAdapter.OnLongItemClickListner() {
            @Override
            public void onLongItemClickListner(View view, int position) {
                // The position is saved so switchEditMode can select the same item after the
                // adapter refresh.
                mLastEditPosition = position;
                switchEditMode();

            }
        });

        rvHis.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Offsets are copied only while a scroll is in progress, so the date row follows
                // user and fling scrolls of the record list.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvHisTime.scrollBy(dx, dy);
                }
            }
        });
        rvHis.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                // Left, Up and Right are consumed at the list's edges so focus stays in the list;
                // Down is not consumed and may leave it.
                if (direction == View.FOCUS_LEFT || direction == View.FOCUS_UP || direction == View.FOCUS_RIGHT) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        // mHelper must be set here, before onResume calls getHistoryList, which uses it in the
        // background.
        mHelper = RecordManager.getInstance(this);
        initView();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first leaves edit mode and only closes the screen when edit mode is already
            // off.
            if (mAdapter.isEditMode()) {
                switchEditMode();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setSelection(final int position) {
        // Posted with a 50 ms delay instead of being applied at once, so it runs after the work
        // already queued, including the adapter refresh requested just before.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvHis.setSelection(position);
            }
        }, 50);

    }

    @Override
    public void onResume() {
        super.onResume();
        getHistoryList();
    }

    public void switchEditMode() {
        // Edit mode shows the select-all and delete buttons and the click tip; leaving it hides
        // both buttons and shows the long-press tip.
        mAdapter.setIsEditMode(!mAdapter.isEditMode());
        mAdapter.notifyDataSetChanged();
        setSelection(mLastEditPosition);
        if (mAdapter.isEditMode()) {
            btnAll.setVisibility(View.VISIBLE);
            btnDel.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.profile_his_click);
        } else {
            btnAll.setVisibility(View.GONE);
            btnDel.setVisibility(View.GONE);
            tvTips.setText(R.string.profile_his_long_click);
        }
    }
}
