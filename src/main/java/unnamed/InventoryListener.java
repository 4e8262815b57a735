/*
 * Runs when the Play billing inventory query ends on the pay screen. If the query succeeded and
 * the helper still exists, it hands each listed product's owned purchase to asynchronous
 * consumption. The activity's consume listener receives the result of each consumption.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.util.Log;

import com.talbetec.googleplaypaylibrary.model.ProductBean;

/**
 * Inventory query of the pay screen: consumes every owned purchase of a listed product.
 */
public final class InventoryListener implements IabHelper.InitListener {
    private GooglePlayPayActivityV2 activity;

    public InventoryListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.i(GooglePlayPayActivityV2.TAG, "Query inventory finished: " + result);
        // With no helper or a failed query it returns before reading the inventory, so nothing is
        // consumed.
        if (activity.mHelper == null || result.isFailure()) {
            return;
        }
        for (ProductBean product : activity.mDatas) {
            // A product with a null Play goods id is skipped without calling getPurchase; a
            // product that is not owned gives null and is skipped too.
            Purchase purchase = product.gpGoodsId == null ? null : inventory.getPurchase(product.gpGoodsId);
            if (purchase != null) {
                try {
                    // A consume that cannot start is only printed, and the loop goes on to the
                    // next product.
                    activity.mHelper.consumeAsync(purchase, activity.mConsumeFinishedListener);
                } catch (IabHelper.IabException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
