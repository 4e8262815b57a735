package unnamed;

import android.content.Context;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.util.Log;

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
        return keyCode >= 19 && keyCode <= 22;
    }

    /** The cached home page (read on a background thread). */
    public static HomePageInfo getHomePageInfo(Context context) {
        return HomePageManager.loadLocalHomePage(context);
    }

    /** The home tabs in page id order; a null list stays null. */
    public static List<HomePageItemInfo> sort(List<HomePageItemInfo> items) {
        if (items == null) return null;
        List<HomePageItemInfo> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<HomePageItemInfo>() {
            @Override
            public int compare(HomePageItemInfo a, HomePageItemInfo b) {
                return a.getPageId() < b.getPageId() ? -1 : (a.getPageId() == b.getPageId() ? 0 : 1);
            }
        });
        return sorted;
    }
}
