/*
 * Gives search result items in a TvRecyclerView a focus zoom. The newly selected item scales to
 * 110%, and the item losing selection returns to normal size, both at the same elevation. Clicks
 * do nothing here.
 */
package unnamed;

import android.media.ViviTV.activity.SearchActivity;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class ItemFocusAnimator implements TvRecyclerView.OnItemListener {
    private SearchActivity activity;

    public ItemFocusAnimator(SearchActivity ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public final void onItemClick(TvRecyclerView tvRecyclerView, View itemView, int position) {}

    @Override
    public final void onItemPreSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.0F).scaleY(1.0F).translationZ(1.0F).start();
    }

    @Override
    public final void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
        ViewCompat.animate(itemView).scaleX(1.1F).scaleY(1.1F).translationZ(1.0F).start();
    }
}
