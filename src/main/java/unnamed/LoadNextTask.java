/*
 * Removes the current reading list from the favourites on a background thread. On success, it
 * clears the activity's favourite flag, refreshes the button, posts an event on the default
 * EventBus and toasts the cancellation. A failed removal changes nothing.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.biz.LookBiz;
import android.media.ViviTV.model.CustomEvent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zendarel.migutv.R;

import org.greenrobot.eventbus.EventBus;

/** Removes the reading list from the favourites (MgCollectReadingList/del). */
public final class LoadNextTask extends AsyncTask<Void, Void, Boolean> {
    private final ContinuousPlaybackActivityV2 activity;

    public LoadNextTask(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return LookBiz.delFav(ContinuousPlaybackActivityV2.getLabelArrId(activity),
                ContinuousPlaybackActivityV2.getSpecialPage(activity));
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            ContinuousPlaybackActivityV2.setFavorite(activity, false);
            activity.updateFavoriteButton();
            // Posted only after a successful removal, with a null payload, to every subscriber of
            // the default bus.
            EventBus.getDefault().post(new CustomEvent(100009, null));
            Toast.makeText(activity, R.string.add_collect_concel, Toast.LENGTH_SHORT).show();
        }
    }
}
