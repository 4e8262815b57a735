/*
 * Loads one page of label rows for LabelListActivity. createPlaceholderItems runs in the
 * background, then onPostExecute appends the result to the activity's label adapter. For page 0 it
 * also asks the activity to set the initial focus. A null result records a marker through
 * startFunc and adds nothing.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.os.AsyncTask;

import java.util.List;

public final class LabelDataLoadTask
        extends AsyncTask
{

    /**
     * Index of the page being loaded; only page 0 triggers the initial focus request.
     */
    private int pageIndex;
    private LabelListActivity activity;

    public LabelDataLoadTask(LabelListActivity activity, int pageIndex)
    {
    super();
    this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        activity.startFunc("doInBgLd");
        return LabelListActivity.createPlaceholderItems(activity);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        List items = (List)result;
        activity.endFunc("doInBgLd");
        if (items == null) {
            activity.startFunc("doInBgLd-no-info");
            return;
        }
        LabelListActivity.LabelAdapter adapter = LabelListActivity.getLabelAdapter(activity);
        if (items != null)
        {
            // Invalidates the adapter before appending, then notifies the change. onPostExecute
            // already runs on the UI thread, so runOnUiThread runs the notification at once.
            adapter.notifyDataSetInvalidated();
            adapter.labels.addAll(items);
            adapter.listActivity.runOnUiThread(new AdapterNotifyRunnable(adapter));
        }
        if (pageIndex == 0) {
            LabelListActivity.requestFocusFor(activity);
        }
    }
}
