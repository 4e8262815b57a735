// Stand-in: the Play billing sample's IabHelper types under the second name the decompiler gave them; each one is IabHelper's type.
package unnamed;

public final class BillingHelper {
    private BillingHelper() {
    }

    public interface IabSetupCallback extends IabHelper.OnIabSetupFinishedListener {
    }

    public interface QueryInventoryListener extends IabHelper.QueryInventoryListener {
    }

    public interface PurchaseFinishedCallback extends IabHelper.OnIabPurchaseFinishedListener {
    }

    public interface ConsumeFinishedCallback extends IabHelper.PurchaseListener {
    }

    public static class BillingException extends IabHelper.IabException {
        public BillingException(int response, String message) {
            super(response, message);
        }
    }
}
