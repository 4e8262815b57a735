/*
 * Inventory callback for the old pay screen. Once the query succeeds and a pay helper exists, each
 * listed product whose gpGoodsId is owned is consumed through the activity's purchase listener.
 * The products are then marked loaded.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;

import com.talbetec.googleplaypaylibrary.model.ProductBean;

/**
 * Owned purchases of the old pay screen: consumes those of listed products.
 */
public final class InitCallbackAdapter implements IabHelper.InitCallback {
    private GooglePlayPayActivity activity;

    public InitCallbackAdapter(GooglePlayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        IabHelper helper = GooglePlayPayActivity.getPayHelper(activity);
        // A failed query or a missing helper returns before markProductsLoaded, so the flag is
        // left as it was.
        if (helper == null || result.isFailure()) {
            return;
        }
        for (Object item : GooglePlayPayActivity.getProductList(activity)) {
            String sku = ((ProductBean) item).gpGoodsId;
            Purchase purchase = sku == null ? null : inventory.getPurchase(sku);
            if (purchase != null) {
                try {
                    helper.consumeAsync(purchase, GooglePlayPayActivity.getPurchaseListener(activity));
                } catch (IabHelper.IabException e) {
                    // A consume that cannot start is logged, and the loop goes on to the next
                    // product.
                    e.printStackTrace();
                }
            }
        }
        GooglePlayPayActivity.markProductsLoaded(activity, true);
    }
}
