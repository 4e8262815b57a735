/*
 * Makes six demo cells in the background, appends them to the adapter on the UI thread, then
 * clears isLoadingMore so another page may be requested.
 */
package unnamed;

import android.os.AsyncTask;

import cn.tordarel.twowayviewlib.activitys.DemoTwoWayViewActivity;

import java.util.ArrayList;
import java.util.List;

/** Makes the demo grid's next page of cells and appends it to the adapter. */
public final class DataLoadTask extends AsyncTask<Void, Void, List<CellItem>> {
    private final DemoTwoWayViewActivity activity;
    private final BaseItemAdapter adapter;

    public DataLoadTask(DemoTwoWayViewActivity activity, BaseItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    protected List<CellItem> doInBackground(Void... params) {
        List<CellItem> items = new ArrayList<>();
        // Labels continue from the current count. With 12 items, the new cells are numbered 12 to
        // 17.
        int start = adapter.getItemCount();
        for (int i = 0; i < 6; i++) {
            items.add(new DemoItem("测试" + (start + i), 20, 8));
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<CellItem> items) {
        adapter.addItems(items);
        adapter.isLoadingMore = false;
    }
}
