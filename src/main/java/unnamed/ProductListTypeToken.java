/*
 * Captures ArrayList<ProductBean> as a Gson type, so the product list JSON parses into a typed
 * list. It is built by the pay screen's product-list task.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivity;

import com.google.gson.reflect.TypeToken;
import com.talbetec.googleplaypaylibrary.model.ProductBean;

import java.util.ArrayList;

public final class ProductListTypeToken extends TypeToken<ArrayList<ProductBean>> {
    private GooglePlayPayActivity.ProductListTask owner;

    public ProductListTypeToken(GooglePlayPayActivity.ProductListTask owner) {
        this.owner = owner;
    }
}
