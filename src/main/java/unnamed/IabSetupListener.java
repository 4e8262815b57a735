package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

import com.facebook.drawee.R;

public final class IabSetupListener implements BillingHelper.IabSetupCallback {
    private static final String TAG = "GooglePlayPayActivity";

    private GooglePlayPayActivityV2 activity;

    public IabSetupListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onIabSetupFinished(R result) {
        if (!result.c()) {
            Log.i(TAG, "setting up in-app Billing: " + result);
        }
        if (result.c()) {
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
