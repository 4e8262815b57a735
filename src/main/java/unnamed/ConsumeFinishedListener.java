/*
 * Handles the end of consuming a billing purchase. On success it reports the purchase as result
 * "1" with its SKU and token, then closes the payment activity. On failure it only logs.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

public final class ConsumeFinishedListener implements BillingHelper.ConsumeFinishedCallback {
    private static final String TAG = "GooglePlayPayActivity";

    private GooglePlayPayActivityV2 activity;

    public ConsumeFinishedListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.i(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
        if (result.isSuccess()) {
            AnalyticsReporter.reportPurchaseResult("1", purchase.getSku(), purchase.getToken());
            activity.finish(); // Finish it right after consumption.
            Log.i(TAG, "Consumption successful. Provisioning.");
        } else {
            Log.i(TAG, "Error while consuming: " + result);
        }
    }
}
