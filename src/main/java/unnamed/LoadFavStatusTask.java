/*
 * Asks the server on a background thread whether the current reading list is a favourite. The list
 * is identified by the label array id and special page read from the activity. Back on the UI
 * thread, it stores the answer on the activity and refreshes the favourite button.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.biz.LookBiz;
import android.os.AsyncTask;

/** Asks whether the reading list is a favourite (MgCollectReadingList/queryStatus). */
public final class LoadFavStatusTask extends AsyncTask<Void, Void, Boolean> {
    private final ContinuousPlaybackActivityV2 activity;

    public LoadFavStatusTask(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return LookBiz.queryFavStatus(ContinuousPlaybackActivityV2.getLabelArrId(activity),
                ContinuousPlaybackActivityV2.getSpecialPage(activity));
    }

    @Override
    protected void onPostExecute(Boolean favorite) {
        ContinuousPlaybackActivityV2.setFavorite(activity, favorite);
        activity.updateFavoriteButton();
    }
}
