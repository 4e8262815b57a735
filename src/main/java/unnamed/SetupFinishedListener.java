/*
 * Billing setup callback that logs the result. Only on success, and only when a pay helper is
 * present, it starts an async inventory query whose answer goes to the activity's init callback.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.util.Log;

/**
 * Billing setup of the old pay screen: once connected, queries the owned purchases.
 */
public final class SetupFinishedListener implements BillingHelper.IabSetupCallback {
    private GooglePlayPayActivity activity;

    public SetupFinishedListener(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.i("GooglePlayPayActivity", "setup finished: " + result);
        IabHelper helper = GooglePlayPayActivity.getPayHelper(activity);
        if (result.isSuccess() && helper != null) {
            try {
                helper.queryInventoryAsync(GooglePlayPayActivity.getInitCallback(activity));
            } catch (IabHelper.IabException e) {
                e.printStackTrace();
            }
        }
    }
}
