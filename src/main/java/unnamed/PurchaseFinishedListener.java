package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

import com.facebook.drawee.R;

public final class PurchaseFinishedListener implements BillingHelper.PurchaseFinishedCallback {
    private static final String TAG = "GooglePlayPayActivity";

    private GooglePlayPayActivityV2 activity;

    public PurchaseFinishedListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(R result, Purchase purchase) {
        Log.i(TAG, "Purchase finished: " + result.b());

        if(activity.mIsDirrecBuyNBA && result.a() == -1005){
            activity.finish();
            return;
        }

        if(result.a() == 7){
            try {
                activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
            return;
        }

        if(null == purchase){
            return;
        }
        Log.i(TAG,"onIabPurchaseFinished: " + purchase.toString());

        if (result.c()) {
            activity.Toast(com.zendarel.migutv.R.string.gp_buy_succ);
            Log.d(TAG, "Purchase successful.");
            try {
                activity.mHelper.consumeAsync(purchase, activity.mConsumeFinishedListener);
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
        } else {
            Analytics.reportPurchaseResult("0",purchase.getSku(),purchase.getToken());
            Log.d(TAG, "Purchase Failure.");
        }
    }
}
