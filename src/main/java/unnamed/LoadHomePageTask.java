/*
 * Background fetch of the next home theme page. It builds the URL from the fragment's category and
 * page counter and parses the JSON array reply into cell items. Back on the main thread, it
 * appends the items to the adapter and advances the fragment's counter and loading flags.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

final class LoadHomePageTask extends AsyncTask {

    private BaseItemAdapter listener;
    private BaseListHomeFragment owner;

    LoadHomePageTask(BaseListHomeFragment fragment, BaseItemAdapter baseItemAdapter) {
        this.owner = fragment;
        this.listener = baseItemAdapter;
    }

    /**
     * Returns null when there is no response, an empty body, or malformed JSON, so onPostExecute
     * handles every failure the same way.
     */
    private List<CellItem> requestThemePage() {
        // Asks for the page after the last one loaded: with pageIndex 1, this sends pagenum=2.
        HttpResult httpResult = HttpClient
                .request(UrlBuilder
                        .appendParams(String.format(Locale.CHINA,
                                "%sgetThemePageInfo?pageid=%s&pagenum=%d",
                                MainApp.baseUrl, owner.getCategoryId(), owner.pageIndex + 1)));
        if (httpResult == null) {
            return null;
        }
        String ret = httpResult.decodeBody(null);
        if (TextUtils.isEmpty(ret)) {
            return null;
        }
        Log.i("getHomePageData", "doInBackground: " + ret);
        List<CellItem> itemInfos = new ArrayList<CellItem>();
        try {
            JSONArray jsonArray = new JSONArray(ret);
            // Elements are parsed in order; any element that is not a JSON object aborts the whole
            // page.
            for (int i = 0; i < jsonArray.length(); i++) {
                itemInfos.add(HttpHeader.parseHomeItemInfo(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return itemInfos;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return requestThemePage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List<CellItem> itemInfos = (List<CellItem>) result;
        // A null or empty result leaves the adapter and both loading flags exactly as they were.
        if (itemInfos == null || itemInfos.isEmpty()) {
            return;
        }
        listener.addItems(itemInfos);
        owner.pageIndex++;
        listener.isLoadingMore = false;
        owner.loading = false;
    }
}
