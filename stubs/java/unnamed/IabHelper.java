// Stand-in for the Play billing sample's IabHelper (never published to a registry): no billing service here, so setup answers OK and nothing is ever bought or owned.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Answers every call later on the main looper: setup and inventory queries succeed with an empty
 * inventory, and purchases fail as billing unavailable.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public static class IabException extends Exception {
        public IabException(int response, String message) {
            super(new IabResult(response, message).getMessage());
        }
    }

    public static class IabAsyncInProgressException extends BillingHelper.BillingException {
        public IabAsyncInProgressException(String message) {
            super(-1, message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Hears setup results and inventory results; each implementer overrides the one it takes. */
    public interface InitListener {
        default void onInitialization(IabResult result) {
        }

        default void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            onInitialization(result);
        }
    }

    public interface QueryInventoryListener extends InitListener {
        @Override
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface InitCallback extends InitListener {
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface PurchaseListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface ConsumeFinishedCallback extends PurchaseListener {
    }

    public interface ConsumeListener {
        void onConsumeFinished(IabResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    public boolean setupDone;
    public boolean asyncInProgress;
    /** What the user owns; empty, since nothing can be bought here. */
    public final Inventory inventory = new Inventory();

    /**
     * Ignores the key, which the sample's helper keeps to verify purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    private void log(String msg) {
        if (debugLogging) {
            Log.d("IabHelper", msg);
        }
    }

    /** Answers later on the main thread, as the billing service would. */
    private void answer(Runnable r) {
        // Sets the flag but never checks it, so overlapping calls all go ahead; the sample's
        // helper throws IabAsyncInProgressException while one is pending.
        asyncInProgress = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                asyncInProgress = false;
                r.run();
            }
        });
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // A second setup is answered OK again, where the sample's helper throws
        // IllegalStateException.
        setupDone = true;
        answer(() -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    public void startSetup(final InitListener listener) {
        setupDone = true;
        answer(() -> listener.onInitialization(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    public void queryInventoryAsync(final InitListener listener) throws IabAsyncInProgressException {
        queryInventory(false, null, null, listener);
    }

    public void queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                               final InitListener listener) throws IabAsyncInProgressException {
        // Runs even if setup was never started; the sample's helper throws IllegalStateException
        // then.
        log("Starting async operation: refresh inventory");
        answer(() -> listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener,
                                   String extraData) throws IabAsyncInProgressException {
        log("Launching purchase flow for " + sku);
        answer(() -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable"), null));
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                               String extraData) throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, requestCode, listener, extraData);
    }

    /** No purchase flow ever reaches the billing service, so no result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean verifyDeveloperPayload(Purchase purchase) {
        return true;
    }

    public void consumeAsync(final Purchase purchase, final PurchaseListener listener) throws IabAsyncInProgressException {
        final boolean owned = inventory.getPurchase(purchase.getSku()) != null;
        inventory.erasePurchase(purchase.getSku());
        answer(() -> listener.onConsumeFinished(purchase, owned ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned")));
    }

    public void dispose() throws IabAsyncInProgressException {
        setupDone = false;
        handler.removeCallbacksAndMessages(null);
    }
}
