/*
 * Saves a snapshot of the home page data to disk, then opens the image-cache screen. It fetches
 * the theme data and, for each home-page menu item, fetches extra pages from page 2 upward. Each
 * page's items are appended to that menu's JSON array and their images are prefetched, until a
 * page comes back empty. The merged JSON is written to home_data.json in the JSON directory. A
 * progress dialog is shown in onPreExecute and cancelled in onPostExecute, which starts
 * ImageCacheActivity whether or not caching succeeded.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.ImageCacheActivity;
import android.media.ViviTV.model.HomePageItemInfo;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeDataCacheTask
        extends AsyncTask
{
    private ProgressDialog progressDialog;
    private HomeActivity activity;

    public HomeDataCacheTask(HomeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Always returns null; the useful result is the file it writes. An empty theme response
     * returns early, before anything is written.
     */
    private String loadHomeData()
    {
        String urlStr = UrlBuilder.appendParams(MainApp.baseUrl + "getThemeData");
        String text = HttpClient.getText(urlStr);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try
        {
            JSONObject jsonObject = new JSONObject(text);
            JSONArray jsonArray = jsonObject.getJSONArray("MenuList");
            // Menu item i of the home page is paired with entry i of MenuList, so the two orders
            // must match. A shorter MenuList makes getJSONObject throw, which aborts the whole
            // write.
            for (int i = 0; i < HomeActivity.getHomePageInfo(activity).getItemList().size(); i++)
            {
                HomePageItemInfo itemInfo = (HomePageItemInfo)HomeActivity.getHomePageInfo(activity).getItemList().get(i);
                JSONArray items = jsonArray.getJSONObject(i).getJSONObject("Page").getJSONArray("Items");
                // The items already in the theme data count as page 1, so the paging loop below
                // starts at page 2.
                HomeActivity.prefetchRecommendImages(activity, items);
                // Open-ended loop that stops at the first empty or zero-length page. For example,
                // if pages 2 and 3 have items and page 4 is empty, this menu makes three requests.
                for (int j = 2; ; j++)
                {
                    String pageText = HttpClient.getText(
                            UrlBuilder.appendParams(String.format(Locale.CHINA,
                                    "%sgetThemePageInfo?pageid=%d&pagenum=%d",
                                    new Object[] { MainApp.baseUrl, Integer.valueOf(itemInfo.getPageId()), Integer.valueOf(j) })));
                    if (TextUtils.isEmpty(pageText)) {
                        break;
                    }
                    JSONArray pageItems = new JSONArray(pageText);
                    if (pageItems.length() == 0) {
                        break;
                    }
                    for (int k = 0; k < pageItems.length(); k++) {
                        // Appends into the array held inside jsonObject, so the saved file
                        // includes every page fetched.
                        items.put(pageItems.getJSONObject(k));
                    }
                    HomeActivity.prefetchRecommendImages(activity, pageItems);
                    // Pauses 100 ms between page requests.
                    SystemClock.sleep(100L);
                }
            }
            String dirPath = PathUtils.getJsonDir();
            // The append flag is false, so any earlier file is overwritten; the text is written as
            // UTF-8.
            FileUtils.writeStringToFile(new File(dirPath + File.separator + "home_data.json"), jsonObject.toString(), Charset.forName("UTF-8"), false);
        }
        catch (Exception e)
        {
            // Any parse or I/O error is only printed and the write is skipped; onPostExecute still
            // runs.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadHomeData();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        progressDialog.cancel();
        Intent intent = new Intent();
        intent.setClass(activity, ImageCacheActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Caching data, please wait for a while...");
        progressDialog.show();
    }
}
