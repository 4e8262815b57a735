package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

/**
 * End of a subscription purchase flow: a bought subscription is reported and closes the screen
 * (subscriptions are not consumed); a cancelled direct entry closes it too.
 */
public final class SubscribeFinishedListener implements BillingHelper.PurchaseFinishedCallback {
    private GooglePlayPayActivityV2 activity;

    public SubscribeFinishedListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.i(GooglePlayPayActivityV2.TAG, "Subscription finished: " + result);
        // This check comes before the null-purchase test, so it still runs when no purchase is
        // returned.
        if (activity.mIsDirrecSub && result.getResponse() == -1005) {
            activity.finish();
            return;
        }
        // Without a purchase there is no sku or token, so such results are not reported.
        if (purchase == null) {
            return;
        }
        if (result.isSuccess()) {
            activity.Toast(com.zendarel.migutv.R.string.gp_buy_succ);
            AnalyticsReporter.reportPurchaseResult("1", purchase.getSku(), purchase.getToken());
            activity.finish();
        } else {
            AnalyticsReporter.reportPurchaseResult("0", purchase.getSku(), purchase.getToken());
        }
    }
}
