/*
 * Billing callback for a finished consume; it always logs the purchase and the result. On success
 * it posts the consumption toast to the home activity's exit handler and reports the SKU and token
 * with result code "1". On failure it only logs the error.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.util.Log;

public final class HomeConsumeFinishedListener
        implements  BillingHelper.ConsumeFinishedCallback
{
    /**
     * Package-visible so ConsumeToastRunnable can use it as the toast context.
     */
    final HomeActivity activity;

    public HomeConsumeFinishedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsumeFinished(Purchase paramPurchase, IabResult result) {
        Log.i("ViviTV/Home", "Consumption finished. Purchase: " + paramPurchase + ", result: " + result);
        String str;
        if (result.isSuccess()) {
            str = "Consumption successful. Provisioning.";
            HomeActivity.getExitHandler(activity).post(new ConsumeToastRunnable(this));
            AnalyticsReporter.reportPurchaseResult("1", paramPurchase.getSku(), paramPurchase.getToken());
        }
        else {
            str = "Error while consuming: " + result;
        }
        Log.i("ViviTV/Home", str);
    }
}
