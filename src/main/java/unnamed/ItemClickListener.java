/*
 * Serves two screens with one class. The constructor used sets only one of the two activity
 * fields, so only the onItemClick overload for that screen can be called on an instance. On the
 * pay screen, a product click checks login, then that billing products have loaded, then starts
 * the purchase task. On the records grid, a click toggles the position's check mark in select
 * mode, or otherwise opens the video's details.
 */
package unnamed;

import android.content.Intent;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.GooglePlayPayActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.VodRecode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.LoginRegActivity;
import com.zendarel.migutv.adapters.ProductAdapter;

/**
 * Item clicks of the old pay screen (buy the product) and of the local records grid (open the
 * video, or tick it while selecting).
 */
public final class ItemClickListener implements ProductAdapter.OnItemClickListener, AdapterView.OnItemClickListener {
    private GooglePlayPayActivity payActivity;
    private FavVideoActivity favActivity;

    public ItemClickListener(GooglePlayPayActivity activity) {
        this.payActivity = activity;
    }

    public ItemClickListener(FavVideoActivity activity) {
        this.favActivity = activity;
    }

    /** A product: login first, billing must be ready, then the server order and the Play flow. */
    @Override
    public void onItemClick(ProductBean product) {
        // Not logged in: the login screen opens and this product is not bought; the user has to
        // click again after logging in.
        if (!GooglePlayPayActivity.isLoggedIn()) {
            payActivity.startActivity(new Intent(payActivity, LoginRegActivity.class));
        } else if (!GooglePlayPayActivity.isProductsLoaded(payActivity)) {
            Toast.makeText(payActivity, R.string.gp_please_con_usa, Toast.LENGTH_SHORT).show();
        } else if (product.gpGoodsId != null && product.gpGoodsId.length() > 0) {
            // The price depends on the charge choice: chargeChoose 5 sends signalPrice and "5",
            // and any other value sends basePrice. A null or empty gpGoodsId falls through all
            // branches and does nothing.
            payActivity.new PurchaseTask(product).execute(product.productId,
                    product.chargeChoose == 5 ? product.signalPrice : product.basePrice,
                    String.valueOf(product.chargeChoose));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordAdapter adapter = FavVideoActivity.getAdapter(favActivity);
        if (adapter.selectMode) {
            // Boxing makes remove look up the position as a value.
            Integer pos = position;
            // remove returns false when the position was not checked, so it is added instead. Each
            // click therefore flips that one position.
            if (!adapter.checkedPositions.remove(pos)) {
                adapter.checkedPositions.add(pos);
            }
            // Redraws the grid so the check marks match checkedPositions.
            adapter.notifyDataSetChanged();
        } else {
            // The click position is used directly as an index into the activity's video list, so
            // that list must be in the same order as the grid.
            VodRecode record = FavVideoActivity.getVideoList(favActivity).get(position);
            VideoDetailsFragmentActivity.startDetails(favActivity, record.id);
        }
    }
}
