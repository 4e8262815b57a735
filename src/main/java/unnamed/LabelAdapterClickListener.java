/*
 * Forwards a click on a label list item to LabelListActivity.dispatchItemClick, together with the
 * adapter this listener was created for.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.view.View;

public final class LabelAdapterClickListener
        implements View.OnClickListener
{
    private LabelListActivity.LabelAdapter adapter;

    public LabelAdapterClickListener(LabelListActivity.LabelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LabelListActivity.dispatchItemClick(adapter, view);
    }
}
