/*
 * Passes clicks on label rows to the LabelAdapter's clickListener as it is at click time, and does
 * nothing while it is null.
 */
package unnamed;

import android.view.View;

final class LabelClickForwarder implements View.OnClickListener {
    LabelClickForwarder(final LabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.clickListener == null) {
            return;
        }
        adapter.clickListener.onClick(v);
    }

    private LabelAdapter adapter;
}
