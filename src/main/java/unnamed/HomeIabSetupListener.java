/*
 * Called when in-app billing setup finishes for the home screen. A failed setup is only logged. A
 * successful one starts an inventory query through the home activity's dialog manager, passing the
 * category names as the item list, an empty second list and the activity's update listener. A
 * BillingException from starting the query is logged and swallowed.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.util.Log;

import java.util.ArrayList;

public final class HomeIabSetupListener implements BillingHelper.IabSetupCallback {
    private static final String TAG = "ViviTV/Home";

    private HomeActivity activity;

    public HomeIabSetupListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            Log.i(TAG, "setting up in-app Billing: " + result);
        }
        if (result.isSuccess()) {
            // IAB is fully set up. Now, let's get an inventory of stuff we
            // own.
            Log.i(TAG, "IAB is fully set up!");
            try {
                ArrayList<String> morePacks = new ArrayList<>();
                HomeActivity.getDialogManager(activity).queryInventory(true, HomeActivity.getCategoryNames(activity), morePacks, HomeActivity.getUpdateListener(activity));
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
        }
    }
}
