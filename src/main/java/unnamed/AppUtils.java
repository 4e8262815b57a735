package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.DualTimezoneInfo;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Small static helpers of the home screen; the others live in BroadcastActions / NetworkHelper. */
public final class AppUtils {

    private AppUtils() {
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** D-pad up/down/left/right. */
    public static boolean isNavigationKey(int keyCode) {
        // Relies on UP(19) to RIGHT(22) being consecutive; DPAD_CENTER (23) is not included.
        return keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    /** The cached home page (read on a background thread). */
    public static HomePageInfo getHomePageInfo(Context context) {
        return HomePageManager.loadLocalHomePage(context);
    }

    /** The home tabs in page id order; a null list stays null. */
    public static List<HomePageItemInfo> sort(List<HomePageItemInfo> items) {
        if (items == null) return null;
        // Sorts a copy, so the caller's list keeps its order; the sort is stable, so tabs with
        // equal page ids keep their order.
        List<HomePageItemInfo> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<HomePageItemInfo>() {
            @Override
            public int compare(HomePageItemInfo a, HomePageItemInfo b) {
                // Compares instead of subtracting, so large ids cannot overflow.
                return a.getPageId() < b.getPageId() ? -1 : (a.getPageId() == b.getPageId() ? 0 : 1);
            }
        });
        return sorted;
    }

    /** The blessing barrages of the V2 home (the "data" of getBlessings), or null. */
    public static JSONArray getBarrageData(Context context) {
        try {
            // Network call on the calling thread; any failure gives null, and a missing "data"
            // gives null too.
            return new JSONObject(HttpClient.getPlainText("http://api.example/Blessings/getBlessings")).optJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<BarrageItem> transferBarrageJson2List(JSONArray array) {
        List<BarrageItem> items = new ArrayList<>();
        // array must not be null, and every element must be an object; missing fields become "".
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            items.add(new BarrageItem(o.optString("imgUrl"), o.optString("sendingTime"), o.optString("blessingsContent")));
        }
        return items;
    }

    /** The open red-envelope-rain activities (the getOpenFlag answer while its flag is "1"), or null. */
    public static JSONArray getRedEnvelopesRainData(Context context) {
        try {
            JSONObject flag = new JSONObject(HttpClient.getPlainText("http://globalmam.miguvideo.com/sale/MgActivity/getOpenFlag"));
            JSONArray acts = new JSONArray();
            // At most one element, the whole flag object; any flag other than "1" gives an empty
            // array, not null.
            if ("1".equals(flag.optString("isOpenFlag"))) {
                acts.put(flag);
            }
            return acts;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<BarrageActModel> transferBarrageActJson2List(JSONArray array) {
        List<BarrageActModel> acts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A missing "key" becomes "".
            acts.add(new BarrageActModel(array.optJSONObject(i).optString("key")));
        }
        return acts;
    }

    /**
     * The device's time zones (LocationTimeList): status 1 when any is set, first = local, second =
     * remote when exactly two come back; null on no answer.
     */
    public static DualTimeZoneResponse queryCurrentDualTimezones() {
        try {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("deviceId", MainApp.getDeviceKey()));
            HttpResult result = HttpClient.post("http://api.example/LocationDevice/LocationTimeList", params);
            if (result == null) {
                return null;
            }
            // A missing or non-array "data" throws, and the method returns null.
            JSONArray data = new JSONObject(result.decodeBody(null)).getJSONArray("data");
            List<DualTimezoneInfo> zones = new Gson().fromJson(data.toString(), new DualTimezoneListToken(null).getType());
            DualTimeZoneResponse response = new DualTimeZoneResponse();
            // An empty list gives status 0 with first and second both null.
            response.status = zones.isEmpty() ? 0 : 1;
            if (!zones.isEmpty()) {
                response.first = zones.get(0);
            }
            // With three or more zones, only first is set and second stays null.
            if (zones.size() == 2) {
                response.second = zones.get(1);
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
