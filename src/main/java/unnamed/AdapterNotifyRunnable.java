/*
 * Wraps a label adapter so a data-changed notification can be handed to runOnUiThread, as
 * LabelDataLoadTask does after appending labels.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;

public final class AdapterNotifyRunnable
        implements Runnable
{
    private LabelListActivity.LabelAdapter adapter;

    AdapterNotifyRunnable(LabelListActivity.LabelAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void run()
    {
        adapter.notifyDataSetChanged();
    }
}
