/*
 * Answers the adapter's praise request for UgcVideoListActivity by running a UgcLikeTask on the
 * shared executor with the album id and video id. The callback is handed to the task for use on
 * success.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.UgcVideoListActivity;

public final class UgcLikeAction implements UgcVideoAdapter.PraiseRequester {
    final UgcVideoListActivity activity;

    public UgcLikeAction(UgcVideoListActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.UgcVideoAdapter.PraiseRequester
    public final void requestPraise(String videoAlbumId, String videoId, UgcVideoAdapter.PraiseCallback callback) {
        UgcLikeTask task = new UgcLikeTask(this, callback);
        // The ids go to the task as a two-element array, album id first and video id second.
        task.executeOnExecutor(MainApp.executor, new String[]{videoAlbumId, videoId});
    }
}
