/*
 * Shows a short schedule list fetched from the network instead of from the bound HomeItemInfo, so
 * doBindView does nothing. Each construction runs initView, which binds the RecyclerView, wires
 * its adapter to mScoreDatas and starts GetScheduleListTask; the task's result replaces the
 * contents of that shared list and notifies the adapter. When upward focus search inside the list
 * finds nothing, the layout manager asks this holder, which hands back titleView.
 */
package com.zendarel.migutv.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.ScheduleAdapter;
import com.zendarel.migutv.model.ScheduleBean;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.interfaces.ISearchFocusListener;

import unnamed.HttpClient;
import unnamed.HttpResult;

public class ViewHolderScheduleV2 extends BaseHomeRecyclerViewHolder implements ISearchFocusListener {

    @BindView(R.id.rv_score)
    RecyclerView rvScore;

    /**
     * Shared by reference with mScoreAdatper, so it is edited in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ScheduleBean> mScoreDatas = new ArrayList<>();
    private ScheduleAdapter mScoreAdatper;

    private View titleView;


    public ViewHolderScheduleV2(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Without this constructor titleView stays null, so onFocusUpSearchFailed then returns null.
     */
    public ViewHolderScheduleV2(View itemView, View titleView) {
        super(itemView);
        this.titleView = titleView;
        Log.i("ViewHolderScheduleV2", "titleView: " + this.titleView);
        initView();
    }

    @Override
    public void doBindView(HomeItemInfo info) {

    }


    public void initView() {
        ButterKnife.bind(this, itemView);

        LinearManagerPtr layoutManager = new LinearManagerPtr(itemView.getContext());
        layoutManager.setSearchFocusListener(this);
        rvScore.setLayoutManager(layoutManager);
        mScoreAdatper = new ScheduleAdapter(mScoreDatas,0);
        mScoreAdatper.setNeedZoom(false);
        rvScore.setAdapter(mScoreAdatper);


        // Each new holder starts its own request; the list stays empty until that request
        // completes.
        new GetScheduleListTask().execute(new String[0]);
    }

    @Override
    public View onFocusUpSearchFailed(View currentFocused, int dir, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.i("onFocusUpSearchFailed", "titleView: " + this.titleView);
        return titleView;
    }

    class GetScheduleListTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected HttpResult doInBackground(Object... arg0) {

            HttpResult res = HttpClient.get("http://sports.example/sports/scheduleList", new ArrayList());

            return res;
        }

        @Override
        protected void onPostExecute(Object arg0) {
            HttpResult res = (HttpResult) arg0;
            // A null result, a failed response or an empty body leaves the current list untouched.
            if (res != null && res.isSuccessful() && !TextUtils.isEmpty(res.getBodyUtf8())) {
                try {
                    Gson gson = new Gson();
                    ArrayList<ScheduleBean> scheduleBeanArrayList = gson.fromJson(res.getBodyUtf8(), new TypeToken<List<ScheduleBean>>() {
                    }
                            .getType());
                    // Clearing only after parsing succeeds means a JsonParseException keeps the
                    // old entries. With five matches the list ends with four items, the first
                    // three plus the ScheduleBean(2) entry appended last; with none it holds just
                    // that entry.
                    mScoreDatas.clear();
                    // show at most the first three matches
                    for (int i = 0; i < 3 && i < scheduleBeanArrayList.size(); i++) {
                        mScoreDatas.add(scheduleBeanArrayList.get(i));
                    }
                    mScoreDatas.add(new ScheduleBean(2));
                    mScoreAdatper.notifyDataSetChanged();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
