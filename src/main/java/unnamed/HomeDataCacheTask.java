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

/**
 * Shows a progress dialog, downloads and caches the home page JSON with every extra page merged
 * in, then opens ImageCacheActivity.
 */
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
     * Always returns null; the result is only the written home_data.json file.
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
            // Menu entry i is assumed to match the local item i; a shorter MenuList throws and
            // aborts the whole cache without writing the file.
            for (int i = 0; i < HomeActivity.getHomePageInfo(activity).getItemList().size(); i++)
            {
                HomePageItemInfo localHomePageItemInfo = (HomePageItemInfo)HomeActivity.getHomePageInfo(activity).getItemList().get(i);
                JSONArray localJSONArray1 = jsonArray.getJSONObject(i).getJSONObject("Page").getJSONArray("Items");
                HomeActivity.prefetchRecommendImages(activity, localJSONArray1);
                // Page 1 is already in "Items", so paging starts at 2 and stops at the first empty
                // body or empty array.
                for (int j = 2; ; j++)
                {
                    String str = HttpClient.getText(
                            UrlBuilder.appendParams(String.format(Locale.CHINA,
                                    "%sgetThemePageInfo?pageid=%d&pagenum=%d",
                                    new Object[] { MainApp.baseUrl, Integer.valueOf(localHomePageItemInfo.getPageId()), Integer.valueOf(j) })));
                    if (TextUtils.isEmpty(str)) {
                        break;
                    }
                    JSONArray localJSONArray2 = new JSONArray(str);
                    if (localJSONArray2.length() == 0) {
                        break;
                    }
                    for (int k = 0; k < localJSONArray2.length(); k++) {
                        // Extra pages are appended into the same Items array, so the saved JSON
                        // holds every page together.
                        localJSONArray1.put(localJSONArray2.getJSONObject(k));
                    }
                    HomeActivity.prefetchRecommendImages(activity, localJSONArray2);
                    // Pauses 100 ms between page requests.
                    SystemClock.sleep(100L);
                }
            }
            String dirPath = PathUtils.getJsonDir();
            FileUtils.writeStringToFile(new File(dirPath + File.separator + "home_data.json"), jsonObject.toString(), Charset.forName("UTF-8"), false);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return loadHomeData();
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
        // Runs even when caching failed, so ImageCacheActivity is always opened.
        progressDialog.cancel();
        Intent localIntent = new Intent();
        localIntent.setClass(activity, ImageCacheActivity.class);
        activity.startActivity(localIntent);
    }

    @Override
    protected final void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Caching data, please wait for a while...");
        progressDialog.show();
    }
}
