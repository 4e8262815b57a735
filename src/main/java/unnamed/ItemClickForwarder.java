/*
 * Forwards row clicks to the DataListAdapter's clickListener, read at click time so it can be set
 * after rows exist; clicks are ignored while it is null.
 */
package unnamed;

import android.view.View;

final class ItemClickForwarder implements View.OnClickListener {

    ItemClickForwarder(final DataListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.clickListener == null) {
            return;
        }
        adapter.clickListener.onClick(v);
    }

    private DataListAdapter adapter = null;
}
