/*
 * Called when in-app billing setup for the payment screen finishes. On success it sets
 * mIsConnectGP and starts an asynchronous inventory query whose results go to the activity's
 * mGotInventoryListener. A failure is only logged.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

public final class IabSetupListener implements BillingHelper.IabSetupCallback {
    private static final String TAG = "GooglePlayPayActivity";

    private GooglePlayPayActivityV2 activity;

    public IabSetupListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            Log.i(TAG, "setting up in-app Billing: " + result);
        }
        if (result.isSuccess()) {
            // The flag is set before the query starts, so it stays true even if starting the query
            // throws.
            activity.mIsConnectGP = true;
            Log.i(TAG, "IAB is fully set up!");
            try {
                activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
        }
    }
}
