/*
 * Implements UrlHandler by storing attached data and, for each URL, extracting the text between
 * "//" and "?" into action. It then hands the accept decision to the subclass's matches. A static
 * helper splits a query string into a key/value map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public abstract class UrlParser implements UrlHandler {

    static final HashMap<String, Object> emptyParams = new HashMap<>(0);

    protected Object data;
    protected String action = "";

    protected static HashMap<String,String> parseParams(String queryString) {
        if (queryString == null)
            return null;
        int start = queryString.indexOf("?");
        if (start < 0)
            return null;
        HashMap<String,String> params = new HashMap<>();
        queryString = queryString.substring(start + 1);
        String[] pairs = queryString.split("&");
        for (int i = 0; i < pairs.length; i++) {
            // Only pairs with exactly one '=' are kept and values are not percent-decoded, so
            // "x?a=1&b&c=2=3" gives {a=1}; a later duplicate key overwrites an earlier one.
            String[] pair = pairs[i].split("=");
            if (pair.length == 2)
                params.put(pair[0], pair[1]);
        }
        return params;
    }

    @Override
    public final void setData(Object data) {
        this.data = data;
    }

    public final Object getData() {
        return data;
    }

    @Override
    public final boolean handleUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            String matchedUrl = "";
            if (!TextUtils.isEmpty(url)) {
                int start = url.indexOf("//") + "//".length();
                int end = url.indexOf("?");
                if (end == -1) {
                    end = url.length();
                }
                if (end > start)
                    matchedUrl = url.substring(start, end);
            }
            action = matchedUrl;
            // action is set before matches runs, so subclasses may read it there.
            return matches(url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public abstract boolean matches(String url);
}
