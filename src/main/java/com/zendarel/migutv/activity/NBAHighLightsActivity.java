/*
 * Shows a list of NBA highlight items in a TvRecyclerView. initView sets the loading animation and
 * builds the list with its adapter, and initData starts loadNBAVideo. The request runs on
 * MainApp.executor with three query parameters taken from MainApp fields. A successful, non-empty
 * response is parsed as a JSON list, copied into the shared dataList in place and announced to the
 * adapter. The loading dialog is shown before the request and dismissed after it, whether parsing
 * succeeds or not.
 */
package com.zendarel.migutv.activity;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.NBAHighLightRecyclerAdapter;
import com.zendarel.migutv.model.NBAHighLightBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;

public class NBAHighLightsActivity extends AbstractBaseFragmentActivity {

    public String TAG = "NBAHighLightsActivity";
    NBAHighLightRecyclerAdapter adapter;
    private TvRecyclerView twoWayView;
    /**
     * The adapter is given this list; loadNBAVideo refills it in place and notifies the adapter
     * rather than assigning a new list.
     */
    List<NBAHighLightBean> dataList = new ArrayList<>();

    private void initTwoWayView() {
        twoWayView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_14dp_sw_320_dp), 0);
        // With no item animator, refreshing the whole list does not play change animations.
        twoWayView.setItemAnimator(null);

        adapter = new NBAHighLightRecyclerAdapter(dataList);
        // Stable ids must be enabled before setAdapter, since RecyclerView throws once the adapter
        // has registered observers.
        adapter.setHasStableIds(true);
        twoWayView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nba_highlight;
    }

    @Override
    public void initData() {

        loadNBAVideo();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The loading dialog comes from the base class; its animation is set here so loadNBAVideo
        // can simply show it.
        dialog.setAnimation("nba_loading1.json");
        twoWayView = (TvRecyclerView) rootView.findViewById(R.id.recycler_view);
        initTwoWayView();
    }

    public void loadNBAVideo(){
        AsyncTask<String, Void, HttpResult> asyncTask =  new AsyncTask<String, Void, HttpResult>() {
            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @Override
            protected HttpResult doInBackground(String... params) {

                List<Pair<String, String>> params2 = new ArrayList<>();
                // Each value is a MainApp static field sent as its decimal string.
                params2.add(new Pair<>("languageId", String.valueOf(MainApp.langId)));
                params2.add(new Pair<>("terminalType", String.valueOf(MainApp.retryDelay)));
                params2.add(new Pair<>("areaType", String.valueOf(MainApp.bufferSeconds)));
                return HttpClient.getWithParams("http://video-api.example/mg/MgMcnSpo/getHighMovieList", params2);
            }

            @Override
            protected void onPostExecute(HttpResult result) {

                // A null, failed or empty response skips parsing, so the list keeps its earlier
                // content.
                if (result != null && result.isSuccessful()&&!TextUtils.isEmpty(result.getBodyUtf8())){
                    try {
                        Gson gson = new Gson();
                        ArrayList<NBAHighLightBean> dataList2 = gson.fromJson(result.getBodyUtf8(), new TypeToken<List<NBAHighLightBean>>(){}.getType());
                        dataList.clear();
                        dataList.addAll(dataList2);
                        adapter.notifyDataSetChanged();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                dialog.dismiss();
            }
        };

        // Runs on the shared MainApp.executor instead of AsyncTask's default executor.
        asyncTask.executeOnExecutor(MainApp.executor);


    }
}
