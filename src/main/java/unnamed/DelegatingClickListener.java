/*
 * Passes each click on to the adapter's itemClickListener, read at click time so a listener set
 * after rows exist still applies; clicks are dropped while it is null.
 */
package unnamed;

import android.view.View;

final class DelegatingClickListener implements View.OnClickListener {

    private LabelVideoListAdapter adapter;

    DelegatingClickListener(LabelVideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener == null) {
            return;
        }
        adapter.itemClickListener.onClick(v);
    }
}
