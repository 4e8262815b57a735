package unnamed;

import android.app.ActionBar;
import android.view.View;

import com.example.android.bitmapfun.ui.ImageDetailActivity;

/**
 * A {@link View.OnSystemUiVisibilityChangeListener} that shows and hides the action bar depending on the presence/absence of the SYSTEM_UI_FLAG_LOW_PROFILE flag
 *
 */
public final class ActionBarVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    private final ActionBar actionBar;
    private ImageDetailActivity activity;

    /**
     * @param activity  a {@link ImageDetailActivity} that the actionbar is displayed in
     * @param actionBar an {@link ActionBar} to be displayed in the context of the
     *                  activity
     */
    public ActionBarVisibilityListener(ImageDetailActivity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    /**
     * Called on every change of the system UI flags, so the action bar follows each toggle of
     * low-profile mode.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only the low-profile bit is tested; other flags in visibility never change the action
        // bar.
        if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {       // Low profile mode, hide the action bar
            actionBar.hide();
        } else {     // Normal mode, show the action bar
            actionBar.show();
        }
    }

}
