package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.LabelVideoListActivity;
import android.media.ViviTV.model.VideoList;
import android.os.AsyncTask;
import android.view.View;

import java.util.Locale;

/**
 * Fetches one page of 24 videos for the current label in the background and merges it into the
 * activity's list. onPreExecute shows progress and sets the loading flag; onPostExecute and
 * onCancelled both clear it. A page is appended to the existing videos, or becomes the list when
 * none exists. The grid adapter is then refreshed, the no-data view toggled and the current page
 * advanced. A failed fetch records its page as the last one and, for page 1, shows the reload
 * button.
 */
public final class VideoListLoadTask extends AsyncTask {
    private LabelVideoListActivity activity;
    private int page;

    public VideoListLoadTask(LabelVideoListActivity ownerActivity, int targetPage) {
        this.activity = ownerActivity;
        this.page = targetPage;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        VideoList videoList;
        this.activity.startFunc("ldPg-doInBg");
        // The URL embeds a page size of 24 and the label id; the page number is passed separately.
        videoList = BroadcastActions.fetchVideoList(String.format(Locale.CHINA, "%svideoList?num=24&label=%d", MainApp.baseUrl, LabelVideoListActivity.getLabelInfo(activity).getLabelId()), "", page);
        this.activity.endFunc("ldPg-doInBg");
        return videoList;
    }

    @Override
    protected final void onCancelled() {
        LabelVideoListActivity.setLoading(activity, false);
    }

    @Override
    protected final void onPostExecute(Object object) {
        VideoList videoList = (VideoList) object;
        if (videoList == null) {
            // A null result records this page as the last page and leaves the current page
            // unchanged.
            LabelVideoListActivity.setLastPage(activity, page);
            if (page == 1) {
                LabelVideoListActivity.getReloadButton(activity).setVisibility(View.VISIBLE);
            }
        } else {
            // Existing videos are extended in place, and a stored list without a video collection
            // is replaced by the new page. A new page without videos adds nothing but still
            // advances the current page.
            if (LabelVideoListActivity.getVideoList(activity) != null) {
                if ((videoList != null) && (videoList.video != null)) {
                    if (LabelVideoListActivity.getVideoList(activity).video != null) {
                        LabelVideoListActivity.getVideoList(activity).video.addAll(videoList.video);
                    } else {
                        LabelVideoListActivity.setVideoList(activity, videoList);
                    }
                }
            } else {
                LabelVideoListActivity.setVideoList(activity, videoList);
            }
            if (LabelVideoListActivity.getVideoList(activity) != null) {
                LabelVideoListActivity.getGridAdapter(activity).updateData(LabelVideoListActivity.getVideoList(activity).video);
            }
            // The no-data view follows the adapter's count after the update, so it stays hidden
            // once any page has supplied items.
            if (LabelVideoListActivity.getGridAdapter(activity).getCount() == 0) {
                LabelVideoListActivity.getNoDataView(activity).setVisibility(View.VISIBLE);
            } else {
                LabelVideoListActivity.getNoDataView(activity).setVisibility(View.GONE);
            }
            LabelVideoListActivity.setCurrentPage(activity, page);
        }
        // Cleared on both success and failure.
        LabelVideoListActivity.setLoading(activity, false);
        this.activity.progressDismiss();
    }

    @Override
    protected final void onPreExecute() {
        this.activity.progressShow();
        LabelVideoListActivity.setLoading(activity, true);
    }
}
