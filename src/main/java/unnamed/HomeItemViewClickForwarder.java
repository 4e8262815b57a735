/*
 * Forwards the adapter's view-click callback to processItemClick, the same path the list's item
 * click listener takes.
 */
package unnamed;

import android.media.ViviTV.model.HomeItemInfo;
import android.view.View;

final class HomeItemViewClickForwarder implements BaseItemAdapter.OnViewClickListener {
    private BaseHomeItemFragment fragment;

    HomeItemViewClickForwarder(BaseHomeItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewClick(View itemView) {
        fragment.startFunc("setKEC");
        HomeItemInfo info;
        // The HomeItemInfo is read from the view's plain tag; a view without one is ignored.
        if (itemView.getTag() instanceof HomeItemInfo) {
            info = (HomeItemInfo) itemView.getTag();
        } else {
            info = null;
        }
        if (info == null) {
            return;
        }
        fragment.processItemClick(itemView, info);
        fragment.endFunc("setKEC");
    }
}
