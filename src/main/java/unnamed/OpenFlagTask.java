/*
 * Fetches an open-flag record with a GET request off the main thread and uses it to set up the
 * home screen. The background step records whether the flag is "1" and passes the goods id list to
 * the activity as its category names. The main-thread step shows or hides the red envelope view
 * and then sets up the dialog manager.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;

import com.google.gson.Gson;
import com.zendarel.migutv.R;
import com.zendarel.migutv.model.OpenFlagBean;

import java.util.ArrayList;
import java.util.List;

public final class OpenFlagTask extends AsyncTask<Void, Void, String> {
    private HomeActivity activity;

    /**
     * Written on the background thread and read in onPostExecute. AsyncTask runs those two steps
     * in order.
     */
    private boolean hasOpenFlag = false;

    public OpenFlagTask(HomeActivity activity) {
        this.activity = activity;
    }

    private String fetchOpenFlag() {
        String url = "http://globalmam.miguvideo.com/sale/MgActivity/getOpenFlag";
        // Query gateway and check if is valid
        List<Pair<String, String>> params = new ArrayList<>();
        HttpResult response = HttpClient.get(url, params);

        // On a missing or failed response hasOpenFlag stays false, so the red envelope view ends
        // up invisible. setupDialogManager still runs.
        if (response == null || !response.isSuccessful()) {
            return null;
        }

        try {
            Gson gson = new Gson();
            OpenFlagBean openFlagBean = gson.fromJson(response.getBodyUtf8(), OpenFlagBean.class);

            // Only the exact string "1" sets the flag, so null, "0" or "true" all leave it false.
            // If Gson returns null, the NullPointerException is caught below and earlier state is
            // kept.
            hasOpenFlag = "1".equals(openFlagBean.isOpenFlag);
            MainApp.lastError = openFlagBean.key;
            HomeActivity.setCategoryNames(activity, openFlagBean.mgGoodsIds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always null; the outcome travels to onPostExecute through fields instead.
        return null;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return fetchOpenFlag();
    }

    @Override
    protected void onPostExecute(String ignored) {
        if (hasOpenFlag) {
            HomeActivity.getRedEnvelopeView(activity).setVisibility(View.VISIBLE);
            HomeActivity.getRedEnvelopeView(activity).setText(activity.getString(R.string.new_year_red_rain));
        } else {
            HomeActivity.getRedEnvelopeView(activity).setVisibility(View.INVISIBLE);
        }
        // This runs on every path, after the category names may have been set in the background
        // step.
        HomeActivity.setupDialogManager(activity);
    }
}
