package unnamed;

import android.content.Context;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * The home page data (downloaded, cached on the device) and the handlers of the tiles' ott:// links.
 */
public final class HomePageManager {
    private static final String CACHE_FILE = "home_data.json";
    private static HomePageManager instance;
    /**
     * getHandler returns the first handler that matches, so this order decides which one wins.
     */
    private final OttUrlBase[] handlers;

    private HomePageManager(Context context) {
        handlers = new OttUrlBase[]{new LinkActionProcessor(context), new JumpActionProcessor(context)};
    }

    /** The handler for a tile's link; a new manager is made for another context. */
    public static synchronized HomePageManager getInstance(Context context) {
        // Compared by identity: any other Context makes a new manager. handlers[0] stands for
        // both, as they share one context.
        if (instance == null || instance.handlers[0].context != context) {
            instance = new HomePageManager(context);
        }
        return instance;
    }

    /** The handler of an ott:// link (ott://url?link=... opens a web address); null for others. */
    public UrlHandler getHandler(String url) {
        if (url == null || !url.startsWith("ott://")) {
            return null;
        }
        for (OttUrlBase handler : handlers) {
            String base = handler.getUrl();
            if (handler.getPath().isEmpty() || url.equals(base) || url.startsWith(base + "?")) {
                return handler;
            }
        }
        return null;
    }

    /** Downloads the home page, caches it on success and returns it; null if it cannot be had. */
    public static HomePageInfo saveHomePage(Context context, String url) {
        // UrlBuilder adds the query parameters before the request is made.
        String text = HttpClient.getPlainText(UrlBuilder.appendParams(url));
        HomePageInfo info = parse(text);
        // Only text that parses is cached, so a failed download never overwrites a good cache.
        if (info != null) {
            // The raw text is written, replacing the old cache, and loadLocalHomePage parses it
            // again the same way.
            try (Writer out = new OutputStreamWriter(new FileOutputStream(new File(context.getFilesDir(), CACHE_FILE)), "UTF-8")) {
                out.write(text);
            } catch (Exception e) {
                // the page is still returned
            }
        }
        return info;
    }

    /** The home page cached by the last successful download, or null. */
    public static HomePageInfo loadLocalHomePage(Context context) {
        StringBuilder sb = new StringBuilder();
        // A missing or unreadable file gives null, as does cached text that no longer parses.
        try (Reader in = new InputStreamReader(new FileInputStream(new File(context.getFilesDir(), CACHE_FILE)), "UTF-8")) {
            char[] buf = new char[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return parse(sb.toString());
    }

    /** {MenuList:[{MenuName, PageID, BgUrl, Page:{Items:[item]}}]} into pages of items. */
    private static HomePageInfo parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // A missing MenuList throws and so gives null; missing page fields get opt defaults,
            // "" and 0.
            JSONArray menus = new JSONObject(text).getJSONArray("MenuList");
            HomePageInfo info = new HomePageInfo();
            for (int i = 0; i < menus.length(); i++) {
                JSONObject menu = menus.getJSONObject(i);
                HomePageItemInfo page = new HomePageItemInfo();
                page.setPageName(menu.optString("MenuName"));
                page.setPageId(menu.optInt("PageID"));
                page.setBackgroundUrl(menu.optString("BgUrl"));
                JSONObject p = menu.optJSONObject("Page");
                // A menu without Page or Items still becomes a page, with no items.
                JSONArray items = p == null ? null : p.optJSONArray("Items");
                // One malformed item throws and drops the whole home page, not just that item.
                for (int j = 0; items != null && j < items.length(); j++) {
                    page.getItemList().add(HttpHeader.parseHomeItemInfo(items.getJSONObject(j)));
                }
                info.getItemList().add(page);
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
