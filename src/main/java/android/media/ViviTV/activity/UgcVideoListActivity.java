/*
 * Shows user-uploaded videos in a three-column grid and sends likes. onCreate builds the grid
 * around the videos list, wires the like and select handlers into the adapter, then starts
 * VideoListTask. That task shows a progress dialog and requests the list in the background. Back
 * on the main thread it parses the JSON body with Gson and replaces the contents of videos.
 * PraiseTask posts a like for one movie with the user's name, the device key, and the movie's id
 * and name.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.UGCVideoListBean;
import android.media.ViviTV.model.UserInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.UgcLikeAction;
import unnamed.UgcVideoAdapter;
import unnamed.UgcVideoClickListener;

public class UgcVideoListActivity extends BaseActivity {
	private RecyclerView recyclerView;
	private UgcVideoAdapter adapter;
	private MaterialDialog progressDialog;
	/**
	 * The adapter is given this same list object. Updates therefore clear and refill it in place
	 * and then call notifyDataSetChanged; the field is never reassigned.
	 */
	private ArrayList<UGCVideoListBean.VideoBean> videos = new ArrayList<>();

	@Override
	protected String getPageName() {
		return "ugc";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startFunc("onCreate");
		setContentView(R.layout.activity_ugc_video_list);
		// progress(true, 0) makes an indeterminate spinner. It is shown in onPreExecute and
		// dismissed in onPostExecute.
		progressDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view_video_list);
		GridLayoutManager layoutManager = new GridLayoutManager(
				UgcVideoListActivity.this, 3);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new UgcVideoAdapter(this, videos);
		recyclerView.setAdapter(adapter);
		DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
				DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(getResources().getDrawable(
				R.drawable.divider_6dp_vertical));
		// Two dividers are added, one per orientation, so cells are spaced both between rows and
		// between columns.
		DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this,
				DividerItemDecoration.HORIZONTAL);
		horizontalDecoration.setDrawable(this.getResources().getDrawable(
				R.drawable.divider_6dp_horizontal));
		recyclerView.addItemDecoration(horizontalDecoration);
		recyclerView.addItemDecoration(itemDecoration);
		startFunc("initLstn");
		adapter.praiseRequester = new UgcLikeAction(this);
		adapter.selectListener = new UgcVideoClickListener(this);
		endFunc("initLstn");
		// The task starts last, after the adapter and its handlers exist.
		new VideoListTask().execute();
		endFunc("onCreate");
	}

	final class VideoListTask extends AsyncTask {
		private UgcVideoListActivity activity = UgcVideoListActivity.this;

		@Override
		protected final Object doInBackground(Object[] params) {
			activity.startFunc("ugcDoInbg");
			// The list request sends no parameters.
			List<Pair<String, String>> requestParams = new ArrayList<>();
			String url = "http://media.example/ugc/UGCMovie/videoList";
			HttpResult result = HttpClient.request(url, requestParams);
			activity.endFunc("ugcDoInbg");
			return result;
		}

		@Override
		protected final void onPostExecute(Object result) {
			activity.startFunc("ugcDoPostExe");
			final HttpResult httpResult = (HttpResult)result;
			// The dialog is dismissed before any check, so it closes on failure too.
			activity.progressDialog.dismiss();
			// A null result or an empty body leaves the current list as it is.
			if (null != httpResult && !TextUtils.isEmpty(httpResult.getBodyUtf8())) {
				Gson gson = new Gson();
				// A body that is not the expected JSON, or one without a data field, leaves the old
				// list on screen.
				UGCVideoListBean videoListBean;
				try {
					videoListBean = gson.fromJson(httpResult.getBodyUtf8(), UGCVideoListBean.class);
				} catch (JsonParseException e) {
					videoListBean = null;
				}
				if (videoListBean == null || videoListBean.getData() == null) {
					activity.endFunc("ugcDoPostExe-NoInfo");
					return;
				}
				// clear followed by addAll replaces the whole list; for example, 9 old items and 6
				// new ones leave 6.
				activity.videos.clear();
				activity.videos.addAll(videoListBean.getData());
				activity.adapter.notifyDataSetChanged();
				activity.endFunc("ugcDoPostExe");
			} else {
				activity.endFunc("ugcDoPostExe-NoInfo");
			}
		}

		@Override
		protected final void onPreExecute() {
			activity.progressDialog.show();
		}
	}

	public class PraiseTask extends AsyncTask {
		private UgcVideoListActivity activity = UgcVideoListActivity.this;

		protected PraiseTask() {
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// params must be an actual String[] with the movie id at index 0 and the movie name at
			// index 1; otherwise the cast or the indexing fails.
			String[] needParams = (String[]) params;
			UserInfo userInfo = MainApp.getInstance().userInfo;
			List<Pair<String, String>> requestParams = new ArrayList<>();
			// Without a logged-in user the like is sent with an empty email.
			String email = userInfo == null ? "" : userInfo.getUserName();
			requestParams.add(new Pair<>("email", email));
			requestParams.add(new Pair<>("deviceId", MainApp.getDeviceKey()));
			requestParams.add(new Pair<>("movieId", needParams[0]));
			requestParams.add(new Pair<>("movieName", needParams[1]));
			String url = "http://media.example/ugc/Praise/praise";
			return  HttpClient.request(url, requestParams);
		}
	}
}
