/*
 * Shows a grid of sports videos fetched from a remote list endpoint. initView sets up a
 * three-column grid with spacing and an adapter backed by mDatas. initData then starts
 * GetVideoListTask, which sends the subclass's video type plus optional team and player ids,
 * parses the JSON body with Gson and replaces mDatas only when parsing yields a result list.
 * Clicking a grid item opens the details screen for its movie id, and onDestroy cancels a task
 * that is still running. The static play helper builds the intent for the player screen on its
 * own, apart from the list.
 */
package com.zendarel.migutv.fragments;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VodRecode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.VideoListAdapter;
import com.zendarel.migutv.model.CBAVideoBean;
import com.zendarel.migutv.viewholders.GridManagerPtr;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridSpacingItemDecoration;
import unnamed.HttpClient;
import unnamed.HttpResult;

public abstract class AbstractVideoListFragment extends AbstractBaseFragment {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * These codes are values for the movieType request parameter; a subclass's getVideoType
     * returns one of them.
     */
    public final String TYPE_EventHighLight = "2";//赛事集锦
    public final String TYPE_FullTimePlayBack = "3";//全场回放
    public final String TYPE_Specia  = "4";//专题
    public final String TYPE_Information  = "5";//资讯


    /**
     * The column count is used both by the grid layout manager and by the spacing decoration,
     * which keeps the two in step.
     */
    private int mSpanCount = 3;

    public int getSpanCount() {
        return mSpanCount;
    }



    /**
     * The list is handed to the adapter by reference; the task fills it in place and then notifies
     * the adapter.
     */
    ArrayList<CBAVideoBean.ResultBean> mDatas = new ArrayList<>();

    private VideoListAdapter mVideoAdapter;

    private GetVideoListTask mVideoListTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    /**
     * The view type is passed to VideoListAdapter; subclasses can override it to change the item
     * layout.
     */
    public int getViewType() {
        return 0;
    }

    protected abstract String getVideoType();


    /**
     * Empty by default, so the request sends an empty teamId unless a subclass narrows the list to
     * one team; getPlayerId works the same way for playerId.
     */
    public String getTeamId() {
        return "";
    }

    public String getPlayerId() {
        return "";
    }

    @Override
    protected void initData() {
        mVideoListTask = new GetVideoListTask();
        mVideoListTask.execute();
    }

    @Override
    public void onDestroy() {
        // cancel(true) returns true only if the task had not yet finished, and then onPostExecute
        // will not run to dismiss the dialog, so it is dismissed here.
        if (mVideoListTask != null && mVideoListTask.cancel(true)) {
            dialog.dismiss();
        }
        mVideoListTask = null;
        super.onDestroy();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        GridManagerPtr layoutManager2 = new GridManagerPtr(mActivity, getSpanCount());
        rvVideo.setLayoutManager(layoutManager2);

        // Spacing between grid cells comes from a dimension resource and uses the same span count
        // as the layout manager.
        rvVideo.addItemDecoration(new GridSpacingItemDecoration(getSpanCount(), mActivity.getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp), false));

        mVideoAdapter = new VideoListAdapter(getViewType(), mDatas);
        mVideoAdapter.setIsFoucsZoom(false);
        rvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int pos) {
                // pos indexes mDatas directly because the adapter holds that same list.
                CBAVideoBean.ResultBean videoBean = mDatas.get(pos);
                // Items without a movie id are ignored; the id must be numeric, or Long.parseLong
                // throws NumberFormatException.
                if (videoBean != null && !TextUtils.isEmpty(videoBean.movieId)) {
                    VideoDetailsFragmentActivity.startWithClass(getActivity(), Long.parseLong(videoBean.movieId), false, false, true, "", "", null);
                }

            }

        });

    }

    /**
     * Sets two MainApp flags, then puts the media and a play record into a bundle stored under the
     * extra key VODEXTRA. When no record is given, a new one is filled from the media's id, title,
     * banben and image, with type 3 and the given position as its source index. In both cases
     * setIndex and positon are reset to zero before the activity starts.
     */
    public static void play(Activity activity, VideoDetailInfo media, int position, VodRecode playinfo) {
        MainApp.adsEnabled = true;
        MainApp.debugEnabled = true;
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("media", media);
        if (playinfo == null) {
            playinfo = new VodRecode();
            playinfo.id = media.id;
            playinfo.title = media.title;
            playinfo.banben = media.banben;
            playinfo.imgUrl = media.img;
            playinfo.type =3;
            playinfo.sourceIndex=position;
        }
        playinfo.setIndex = 0;
        playinfo.positon = 0;
        bundle.putSerializable("playinfo", playinfo);
        intent.putExtra("VODEXTRA", bundle);
        activity.startActivity(intent);
    }
    class GetVideoListTask extends AsyncTask<String, Void, HttpResult> {
        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected HttpResult doInBackground(String... strings) {

            // Parameters are sent in this order: movieType from the subclass, then teamId and
            // playerId, which are empty strings by default.
            List<Pair<String, String>> nParams = new ArrayList<>();
            nParams.add(new Pair("movieType", getVideoType()));
            nParams.add(new Pair("teamId", getTeamId()));
            nParams.add(new Pair("playerId", getPlayerId()));
            return HttpClient.getWithParams("http://video.example/sports/videoList", nParams);
        }

        @Override
        protected void onPostExecute(HttpResult resultData) {
            // A failed request, an empty body or a body that does not parse all fall through to
            // dismissing the dialog without touching the list.
            if (resultData != null && resultData.isSuccessful()) {
                if (!TextUtils.isEmpty(resultData.getBodyUtf8())) {
                    // Old items are cleared only after a body parses with a result list, so a
                    // failed request keeps the previous list.
                    Gson gson= new Gson();
                    CBAVideoBean videoBean = null;
                    try {
                        videoBean = gson.fromJson(resultData.getBodyUtf8(), CBAVideoBean.class);
                    } catch (JsonParseException e) {
                        videoBean = null;
                    }
                    if (videoBean != null && videoBean.result != null) {
                        mDatas.clear();
                        mDatas.addAll(videoBean.result);
                        mVideoAdapter.notifyDataSetChanged();
                    }
                }
            }
            // The dialog shown in onPreExecute is dismissed on every path through onPostExecute.
            dialog.dismiss();
        }
    }

}
