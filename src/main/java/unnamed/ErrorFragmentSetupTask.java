/*
 * Replaces a progress fragment with a filled-in error screen. It removes the activity's progress
 * fragment, then gives the error fragment its image, message, translucent background and dismiss
 * button. Each assignment is followed by the matching update call.
 */
package unnamed;

import android.support.v4.content.ContextCompat;

import com.zendarel.migutv.BrowseErrorActivity;
import com.zendarel.migutv.R;

public final class ErrorFragmentSetupTask implements Runnable {
    private BrowseErrorActivity activity;

    public ErrorFragmentSetupTask(BrowseErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getFragmentManager().beginTransaction().remove(BrowseErrorActivity.getProgressFragment(activity)).commit();

        ErrorFragment browseFrag = BrowseErrorActivity.getBrowseFragment(activity);
        browseFrag.imageDrawable = ContextCompat.getDrawable(browseFrag.getActivity(), R.drawable.lb_ic_sad_cloud);
        browseFrag.updateImageDrawable();
        browseFrag.message = browseFrag.getResources().getString(R.string.error_fragment_message);
        browseFrag.updateMessage();
        browseFrag.backgroundDrawable = null;
        browseFrag.backgroundTranslucent = true;
        browseFrag.updateBackground();
        browseFrag.updateMessage();
        browseFrag.buttonText = browseFrag.getResources().getString(R.string.dismiss_error);
        browseFrag.updateButton();
        // The listener removes this same fragment, so pressing the button dismisses the error
        // screen.
        browseFrag.buttonClickListener = new ErrorDismissListener(browseFrag);
        browseFrag.updateButton();
    }
}
