/*
 * Item click listener for the payment screen's product list. It hands the clicked ProductBean
 * straight to the activity's itemClick without filtering or keeping any state.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;

import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.adapters.ProductAdapterV2;

public final class ProductClickListener implements ProductAdapterV2.OnItemClickListener {
    private GooglePlayPayActivityV2 activity;

    public ProductClickListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ProductBean product) {
        activity.itemClick(product);
    }
}
