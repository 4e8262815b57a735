// Stand-in for the Play billing sample's Purchase (never published to a registry): one owned item.
package unnamed;

public class Purchase {
    private final String sku;
    private final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(sku:" + sku + "):" + token;
    }
}
