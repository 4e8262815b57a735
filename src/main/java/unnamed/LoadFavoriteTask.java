/*
 * Adds the current reading list to the favourites on a background thread. It sends the ids, anchor
 * flag, images, title and background address read from the activity. On success, the UI thread
 * marks the list as a favourite, refreshes the button, shows and plays the Lottie animation, and
 * toasts. A failed add changes nothing and shows no message.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivityV2;
import android.media.ViviTV.biz.LookBiz;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zendarel.migutv.R;

/** Adds the reading list to the favourites (MgCollectReadingList/add). */
public final class LoadFavoriteTask extends AsyncTask<Void, Void, Boolean> {
    private final ContinuousPlaybackActivityV2 activity;

    public LoadFavoriteTask(ContinuousPlaybackActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ContinuousPlaybackActivityV2 a = activity;
        return LookBiz.addFav(ContinuousPlaybackActivityV2.getLabelArrId(a), ContinuousPlaybackActivityV2.getSpecialPage(a),
                ContinuousPlaybackActivityV2.getIsAnchor(a), ContinuousPlaybackActivityV2.getItemImg(a),
                ContinuousPlaybackActivityV2.getItemTitle(a), ContinuousPlaybackActivityV2.getItemCircleImg(a),
                ContinuousPlaybackActivityV2.getBgUrl(a));
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            ContinuousPlaybackActivityV2.setFavorite(activity, true);
            activity.updateFavoriteButton();
            // The view is made visible before playing. LottieListener, when attached to it, hides
            // it again once the animation reaches its end.
            ContinuousPlaybackActivityV2.getLottieView(activity).setVisibility(View.VISIBLE);
            ContinuousPlaybackActivityV2.getLottieView(activity).playAnimation();
            Toast.makeText(activity, R.string.add_collect_success, Toast.LENGTH_SHORT).show();
        }
    }
}
