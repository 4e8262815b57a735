package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.util.Log;

/**
 * Consumption of a purchase on the old pay screen: reports it and closes the screen.
 */
public final class PurchaseResultListener implements IabHelper.PurchaseListener {
    private GooglePlayPayActivity activity;

    public PurchaseResultListener(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.i("GooglePlayPayActivity", "Consumption finished: " + result);
        // Only a successful consumption is reported, as result "1", and closes the screen; on
        // failure the screen stays open.
        if (result.isSuccess()) {
            AnalyticsReporter.reportPurchaseResult("1", purchase.getSku(), purchase.getToken());
            activity.finish();
        }
    }
}
