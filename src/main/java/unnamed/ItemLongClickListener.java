/*
 * A long press on a records item turns on the adapter's select mode and swaps the multi-select
 * button for the choose layout, the same state the button itself leads to.
 */
package unnamed;

import android.media.ViviTV.activity.FavVideoActivity;
import android.view.View;
import android.widget.AdapterView;

/**
 * Long press on a record: enters multi-select mode, like the "multi-select" button.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private FavVideoActivity activity;

    public ItemLongClickListener(FavVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FavVideoActivity.getAdapter(activity).setSelectMode(true);
        FavVideoActivity.getChooseMultButton(activity).setVisibility(View.GONE);
        FavVideoActivity.getChooseLayout(activity).setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
