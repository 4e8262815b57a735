/*
 * Gson TypeToken subclass that captures the generic type List<ProductBean>, so Gson can
 * deserialize a JSON array into a typed product list. Subclassing keeps the generic argument
 * available at runtime.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;

import com.google.gson.reflect.TypeToken;
import com.talbetec.googleplaypaylibrary.model.ProductBean;

import java.util.List;

public final class GooglePlayPayV2ProductListTypeToken extends TypeToken<List<ProductBean>> {
    private GooglePlayPayActivityV2.ProductListTask owner;

    public GooglePlayPayV2ProductListTypeToken(GooglePlayPayActivityV2.ProductListTask owner) {
        this.owner = owner;
    }
}
