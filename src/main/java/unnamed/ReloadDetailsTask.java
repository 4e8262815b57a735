/*
 * Reuses LoadDetailsTask's fetch and, once the superclass has handled the result, rebuilds the
 * details activity's pages by clearing its fragment list and refreshing the fragments.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VideoDetailInfo;

/** The reload button's fetch: like LoadDetailsTask, then rebuilds the pages. */
public final class ReloadDetailsTask extends LoadDetailsTask {

    public ReloadDetailsTask(VideoDetailsFragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void onPostExecute(VideoDetailInfo info) {
        super.onPostExecute(info);
        // A null result leaves the current pages in place, and a finishing activity is not
        // rebuilt.
        if (info != null && !activity.isFinishing()) {
            VideoDetailsFragmentActivity.getFragments(activity).clear();
            VideoDetailsFragmentActivity.refreshFragments(activity);
        }
    }
}
