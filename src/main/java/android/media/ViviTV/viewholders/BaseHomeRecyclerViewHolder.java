/*
 * Base view holder for home-grid items. bindView ignores a null item, then shows or hides the left
 * and right extend marks from the item's "y" source and VIP flags, then hands the item to the
 * subclass's doBindView. Subclasses also get a placeholder drawable from getRandomImgResourceId.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.model.HomeItemInfo;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.Random;

import unnamed.ExtendViewHolder;

public abstract class BaseHomeRecyclerViewHolder extends
        ExtendViewHolder {

    public static final String TAG_LOAD_IMAGE_VH = BaseHomeRecyclerViewHolder.class
            .getName();
    private static Random random = new Random();
    private static int[] imageResId = new int[]{R.drawable.drawable_placeholder_vh};
    

    public BaseHomeRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public final void bindView(HomeItemInfo homeItemInfo) {
        if (homeItemInfo == null) {
            return;
        }
        if ("y".equals(homeItemInfo.getSource())) {
            showExtendLt();
        } else {
            hideExtendLt();
        }
        if ("y".equals(homeItemInfo.getVipFlag())) {
            showExtendRt();
        } else {
            hideExtendRt();
        }

        doBindView(homeItemInfo);
    }

    protected abstract void doBindView(HomeItemInfo homeItemInfo);

    protected int getRandomImgResourceId() {
        if (imageResId.length == 0) {
            return R.drawable.drawable_placeholder_vh;
        } else {
            // With a single entry, nextInt() % 1 is always 0, so the one placeholder is always
            // returned.
            return imageResId[random.nextInt() % imageResId.length];
        }
    }

}
