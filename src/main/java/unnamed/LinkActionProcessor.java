/*
 * Opens an external link. matches reads the link parameter, percent-decodes it as UTF-8 and starts
 * a VIEW intent for the resulting URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class LinkActionProcessor extends OttUrlBase {

    public LinkActionProcessor(Context context) {
        super(context);
    }

    @Override
    public final String getPath() {
        return "url";
    }

    @Override
    public final boolean matches(String url) {
        String link = (String) parseParams(url).get("link");
        // Absent and empty links both count as unhandled, and nothing is started.
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Intent intent = new Intent();
        try {
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(URLDecoder.decode(link, "UTF-8")));
            this.context.startActivity(intent);
            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
    }
}
