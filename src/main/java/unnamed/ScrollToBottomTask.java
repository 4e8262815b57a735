/*
 * Runnable that scrolls the details activity's scrollView to the bottom and then calls setupViews
 * on its recommendation fragment. Both are read from the activity when it runs.
 */
package unnamed;

import android.media.ViviTV.activity.VideoDetailsFragmentActivityV2;
import android.view.View;

public final class ScrollToBottomTask implements Runnable {
    private VideoDetailsFragmentActivityV2 activity;

    public ScrollToBottomTask(VideoDetailsFragmentActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
        activity.fragmentRecommend.setupViews();
    }
}
