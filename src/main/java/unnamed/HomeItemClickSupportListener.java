/*
 * Turns a click reported by ItemClickSupport into a call to the fragment's processItemClick, after
 * looking up the clicked item in the list's adapter.
 */
package unnamed;

import android.media.ViviTV.adapters.HomeRecyclerViewAdapter;
import android.media.ViviTV.model.HomeItemInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.lucasr.twowayview.ItemClickSupport;

final class HomeItemClickSupportListener implements ItemClickSupport.OnItemClickListener {
    private BaseHomeItemFragment fragment;

    HomeItemClickSupportListener(BaseHomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(RecyclerView view, View child, int position, long id) {
        fragment.startFunc("ItemClick");
        // Relies on the adapter being the HomeRecyclerViewAdapter that initAdapter sets.
        HomeRecyclerViewAdapter adapter = (HomeRecyclerViewAdapter) view.getAdapter();
        CellItem cellItem = adapter.getItem(position);
        HomeItemInfo info;
        if (cellItem instanceof HomeItemInfo) {
            info = (HomeItemInfo) cellItem;
        } else {
            info = null;
        }

        // Items that are not HomeItemInfo are ignored, so the click has no effect.
        if (info == null) {
            return;
        }

        fragment.processItemClick(child,info);
        fragment.endFunc("ItemClick");
    }
}
