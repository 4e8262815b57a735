package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;

import com.google.gson.reflect.TypeToken;
import com.talbetec.googleplaypaylibrary.model.ProductBean;

import java.util.List;

public final class ProductListTypeToken2 extends TypeToken<List<ProductBean>> {
    private GooglePlayPayActivityV2.ProductListTask owner;

    public ProductListTypeToken2(GooglePlayPayActivityV2.ProductListTask owner) {
        this.owner = owner;
    }
}
