/*
 * Animates product tiles as selection moves through the list. The selected item scales to 1.2, and
 * the item losing selection goes back to 1.0, both with translationZ 1. Unless mViewType is 1, the
 * activity's setItemViewFocus is also called with true or false. Clicks do nothing here.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class RecyclerItemSelectListener implements TvRecyclerView.OnItemListener {
    private GooglePlayPayActivityV2 activity;

    public RecyclerItemSelectListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.00f).scaleY(1.00f).translationZ(1.00f).start();
        if (activity.mViewType != 1) {
            activity.setItemViewFocus(itemView, false);
        }
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.20f).scaleY(1.20f).translationZ(1.00f).start();
        if (activity.mViewType != 1) {
            activity.setItemViewFocus(itemView, true);
        }
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
