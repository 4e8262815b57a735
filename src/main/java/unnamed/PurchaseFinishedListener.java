/*
 * Handles the end of a billing purchase flow for the payment screen. Results are checked in this
 * order: response -1005 closes the activity when mIsDirrecBuyNBA is set, and response 7 re-queries
 * inventory. After that, a null purchase stops processing. Success shows a toast and consumes the
 * purchase, whose completion reaches ConsumeFinishedListener. Failure reports result "0" with the
 * SKU and token.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

public final class PurchaseFinishedListener implements BillingHelper.PurchaseFinishedCallback {
    private static final String TAG = "GooglePlayPayActivity";

    private GooglePlayPayActivityV2 activity;

    public PurchaseFinishedListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.i(TAG, "Purchase finished: " + result.getMessage());

        if(activity.mIsDirrecBuyNBA && result.getResponse() == -1005){
            activity.finish();
            return;
        }

        // This is handled before the null check, so inventory is re-queried whether or not a
        // purchase object came back.
        if(result.getResponse() == 7){
            try {
                activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
            return;
        }

        // This guards the purchase.toString, getSku and getToken calls below.
        if(null == purchase){
            return;
        }
        Log.i(TAG,"onIabPurchaseFinished: " + purchase.toString());

        if (result.isSuccess()) {
            activity.Toast(com.zendarel.migutv.R.string.gp_buy_succ);
            Log.d(TAG, "Purchase successful.");
            try {
                activity.mHelper.consumeAsync(purchase, activity.mConsumeFinishedListener);
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
        } else {
            AnalyticsReporter.reportPurchaseResult("0",purchase.getSku(),purchase.getToken());
            Log.d(TAG, "Purchase Failure.");
        }
    }
}
