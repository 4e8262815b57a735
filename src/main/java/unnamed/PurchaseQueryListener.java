/*
 * Handles an inventory query result. On success, it uses each category name as a SKU, looks up its
 * purchase, and starts an asynchronous consume for each purchase found, with the activity's
 * download listener as callback. On failure it only logs.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.util.Log;

import java.util.Iterator;

public final class PurchaseQueryListener
        implements BillingHelper.QueryInventoryListener
{
    private HomeActivity activity;

    public PurchaseQueryListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        // Only this prefix is logged; the result details are never appended.
        String str = "mGotInventoryListener - onQueryInventoryFinished: ";
        if (result.isFailure()) {
            str = "onQueryInventoryFinished - error: ";
        } else {
            // A null or empty category list skips consumption but still logs the success prefix.
            if ((HomeActivity.getCategoryNames(activity) != null) && (HomeActivity.getCategoryNames(activity).size() > 0)) {
                Iterator localIterator = HomeActivity.getCategoryNames(activity).iterator();
                while (localIterator.hasNext()) {
                    String sku = (String)localIterator.next();
                    Purchase purchase = inventory.getPurchase(sku);
                    if (purchase != null) {
                        Log.i("ViviTV/Home", "onQueryInventoryFinished getPurchase: " + purchase.toString());
                        try {
                            // A BillingException for one SKU is printed, and the loop moves on to
                            // the next SKU.
                            HomeActivity.getDialogManager(activity).consumeAsync((Purchase)purchase, HomeActivity.getDownloadListener(activity));
                        } catch (BillingHelper.BillingException localException) {
                            localException.printStackTrace();
                        }
                    }
                }
            }
        }
        Log.i("ViviTV/Home", str);
    }
}
