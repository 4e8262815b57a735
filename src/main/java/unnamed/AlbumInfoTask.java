/*
 * Asks VideoDetailBiz in the background whether the activity's video is a favourite. Then, on the
 * main thread, it sets the favourite button to read either cancel or add.
 */
package unnamed;

import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.media.ViviTV.biz.VideoDetailBiz;
import android.os.AsyncTask;

import com.zendarel.migutv.R;

/**
 * Queries the album's favourite status off the main thread and labels the add/cancel button.
 */
public final class AlbumInfoTask extends AsyncTask<Void, Void, Boolean> {
    private VideoAlbumActivityBase activity;

    public AlbumInfoTask(VideoAlbumActivityBase activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return VideoDetailBiz.queryFavStatus(activity.videoDetail);
    }

    @Override
    protected void onPostExecute(Boolean favorite) {
        // A null result counts as not a favourite, so the button offers to add. This runs on the
        // main thread, where the view may be changed.
        VideoAlbumActivityBase.getAddFavButton(activity).setText(activity.getString(
                favorite != null && favorite ? R.string.details_cancel_fav : R.string.details_add_fav));
    }
}
