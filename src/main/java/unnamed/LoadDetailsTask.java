/*
 * Fetches the details of the screen's current video from GetDetailInfo on a background thread. On
 * the UI thread it hands them to the activity, or shows and focuses the reload button when nothing
 * came back.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.biz.VideoDetailBiz;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches the newest details (GetDetailInfo) of the details screen's video; on failure the reload
 * button shows.
 */
public class LoadDetailsTask extends AsyncTask<Void, Void, VideoDetailInfo> {
    protected final VideoDetailsFragmentActivity activity;

    public LoadDetailsTask(VideoDetailsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected VideoDetailInfo doInBackground(Void... params) {
        // The video id is read from the activity on the background thread and passed apart from
        // the base URL, which ends in "movieid=".
        return VideoDetailBiz.parseDetailInfo(MainApp.baseUrl + "GetDetailInfo?movieid=",
                VideoDetailsFragmentActivity.getVideoId(activity), 0);
    }

    @Override
    protected void onPostExecute(VideoDetailInfo info) {
        // A screen that is already closing gets neither the details nor the reload button.
        if (activity.isFinishing()) {
            return;
        }
        if (info == null) {
            VideoDetailsFragmentActivity.getReloadButton(activity).setVisibility(View.VISIBLE);
            // Focus goes to the reload button, so a single remote press retries.
            VideoDetailsFragmentActivity.getReloadButton(activity).requestFocus();
            return;
        }
        VideoDetailsFragmentActivity.setInfo(activity, info);
    }
}
