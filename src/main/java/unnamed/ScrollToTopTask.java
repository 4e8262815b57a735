/*
 * Runnable that scrolls the details activity's scrollView fully to the top, using whatever view
 * the activity holds when it runs.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.view.View;

public final class ScrollToTopTask implements Runnable {
    private VideoDetailsFragmentActivityV2 activity;

    public ScrollToTopTask(VideoDetailsFragmentActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
