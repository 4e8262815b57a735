/*
 * Fetches the device's configured timezones and shows them in the home screen's time view. The
 * background step posts the device key, reads the data array, stores up to two entries as local
 * and remote timezones, and enables dual-timezone mode unless the array is empty. On failure, or
 * when neither timezone is set, onPostExecute cancels the timers and shows the plain current time.
 * Otherwise it shows either the current time or both zones' short descriptions, then starts the
 * clock.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.model.DualTimezoneInfo;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zendarel.migutv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TimezoneLoadTask
        extends AsyncTask
{
    private HomeActivity activity;
    private boolean showToast;

    public TimezoneLoadTask(HomeActivity activity, boolean showLoadingToast)
    {
        this.activity = activity;
        showToast = showLoadingToast;
    }

    /**
     * Returns TRUE when the reply parsed, even with no zones, and FALSE on a null response or any
     * exception.
     */
    private Boolean loadTimezones()
    {
        try
        {
            List params = new ArrayList();
            params.add(new Pair("deviceId", MainApp.getDeviceKey()));
            HttpResult response = HttpClient.post("http://api.example/LocationDevice/LocationTimeList", params);
            if (response == null) {
                return Boolean.FALSE;
            }
            JSONArray zones = new JSONObject(response.decodeBody(null)).getJSONArray("data");
            // An empty list counts as a successful load that turns dual-timezone mode off.
            if (zones.length() == 0)
            {
                HomeActivity.setDualTimezoneEnabled(activity, false);
                return Boolean.TRUE;
            }
            List timezones = new Gson().fromJson(zones.toString(), new DualTimezoneListToken(this).getType());
            // Entry 0 becomes the local zone. Entry 1 becomes the remote zone only when exactly
            // two entries come back, so a list of one or three leaves the remote zone unchanged.
            if (timezones.size() > 0) {
                HomeActivity.setLocalTimezone(activity, (DualTimezoneInfo)timezones.get(0));
            }
            if (timezones.size() == 2) {
                HomeActivity.setRemoteTimezone(activity, (DualTimezoneInfo)timezones.get(1));
            }
            HomeActivity.setDualTimezoneEnabled(activity, true);
            return Boolean.TRUE;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return Boolean.FALSE;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadTimezones();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // False means the request failed or threw, so the clock falls back to the plain current
        // time.
        if (!((Boolean)result).booleanValue())
        {
            HomeActivity.cancelTimers(activity);
            HomeActivity.doNothing(activity);
            HomeActivity.getSystemTimeView(activity).setText(HomeActivity.formatCurrentTime());
            return;
        }
        // Also reached after an empty zone list, when this run set neither timezone.
        if ((HomeActivity.getLocalTimezone(activity) == null) && (HomeActivity.getRemoteTimezone(activity) == null))
        {
            HomeActivity.cancelTimers(activity);
            HomeActivity.getSystemTimeView(activity).setText(HomeActivity.formatCurrentTime());
            if (HomeActivity.isDualTimezoneEnabled(activity)) {
                HomeActivity.doNothing(activity);
            }
            return;
        }
        if (showToast) {
            Toast.makeText(activity, activity.getString(R.string.time_loading_successful), Toast.LENGTH_SHORT).show();
        }
        // Only a local zone is known, so the view shows just the current time.
        if (HomeActivity.getRemoteTimezone(activity) == null)
        {
            String timeText = String.format(Locale.CHINA, "%s  |  %s", new Object[] { activity.getString(R.string.local_time) + HomeActivity.formatCurrentTime(), 
                    HomeActivity.getLocalTimezone(activity) !=
                            null ? HomeActivity.getLocalTimezone(activity).getShortDescription() : "" });

            HomeActivity.getSystemTimeView(activity).setText(HomeActivity.formatCurrentTime());
        }
        else
        {
            // Joins the two short descriptions with "  |  ", using an empty string for a missing
            // local zone.
            String timeText = String.format(Locale.CHINA, "%s  |  %s", new Object[] { 
                    HomeActivity.getLocalTimezone(activity) != null ? HomeActivity.getLocalTimezone(activity).getShortDescription() : "", 
                    HomeActivity.getRemoteTimezone(activity) != null ? HomeActivity.getRemoteTimezone(activity).getShortDescription() : "" });

            HomeActivity.getSystemTimeView(activity).setText(timeText);
        }
        // The clock starts only on paths that reach this line; both earlier returns leave the
        // timers cancelled.
        HomeActivity.startClock(activity);
    }

    @Override
    protected final void onPreExecute()
    {
        // The loading toast and the success toast are controlled by the same flag.
        if (showToast) {
            Toast.makeText(activity, activity.getString(R.string.time_loading), Toast.LENGTH_SHORT).show();
        }
    }
}
