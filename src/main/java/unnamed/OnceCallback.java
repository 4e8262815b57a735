/*
 * Handles the result of a Play purchase on the pay screen. A successful purchase shows a toast and
 * is consumed asynchronously, and the consume result goes to the activity's purchase listener. A
 * failed purchase is reported with result "0". The billing helper is fetched from the activity
 * each time a result arrives.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.util.Log;
import android.widget.Toast;

import com.zendarel.migutv.R;

/**
 * End of a Play purchase flow of the old pay screen: a bought item is consumed.
 */
public final class OnceCallback implements BillingHelper.PurchaseFinishedCallback {
    private GooglePlayPayActivity activity;

    public OnceCallback(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.i("GooglePlayPayActivity", "Purchase finished: " + result);
        IabHelper helper = GooglePlayPayActivity.getPayHelper(activity);
        // When no purchase came back or the helper is null, nothing happens at all, not even the
        // failure report.
        if (purchase == null || helper == null) {
            return;
        }
        if (result.isSuccess()) {
            Toast.makeText(activity, R.string.gp_buy_succ, Toast.LENGTH_SHORT).show();
            try {
                helper.consumeAsync(purchase, GooglePlayPayActivity.getPurchaseListener(activity));
            } catch (IabHelper.IabException e) {
                e.printStackTrace();
            }
        } else {
            AnalyticsReporter.reportPurchaseResult("0", purchase.getSku(), purchase.getToken());
        }
    }
}
