// Stand-in for leanback's FullWidthDetailsOverviewSharedElementHelper (no registry serves leanback for the support library), with the fields its decompiled caller sets directly.
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class SharedElementHelper {
    /** Starts the postponed enter transition if the shared element has not done it in time. */
    public static class TimeoutRunnable implements Runnable {
        private final SharedElementHelper helper;

        public TimeoutRunnable(SharedElementHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            if (helper.transitionActivity != null) {
                ActivityCompat.startPostponedEnterTransition(helper.transitionActivity);
                helper.transitionActivity = null;
            }
        }
    }

    public Activity transitionActivity;
    public String sharedElementName;
    public boolean autoStartTransition;
}
