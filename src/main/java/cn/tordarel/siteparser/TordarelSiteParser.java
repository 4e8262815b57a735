/*
 * Loads the native TordarelSiteParser library when the class is first used and wraps its private
 * native methods in public ones. The instance keeps the Context given at construction and passes
 * it to native Init, so InitAPIKey supplies it without the caller repeating it. Parse has two
 * overloads, one filling a caller-supplied VideoResult and one returning a String. SetConfig alone
 * takes a lock.
 */
package cn.tordarel.siteparser;

import android.content.Context;
import android.util.Log;

public class TordarelSiteParser {

    private static final String TAG = "Tordarel/SiteParser";

    static {
        try {
            System.loadLibrary("TordarelSiteParser");
        } catch (UnsatisfiedLinkError e) {
            // A load failure is only logged, so later native calls throw UnsatisfiedLinkError
            // instead of the class failing to load.
            Log.e(TAG, "Can't load dolitparser library: " + e);
        } catch (SecurityException e) {
            Log.e(TAG, "Encountered a security issue when loading dolitparser library: " + e);
        }
    }

    private native int Init(String szUser, String szSign, Context ctx);

    private native int DLVideoParse(
            String szSiteID, String szParam, VideoResult pVResult);

    private native int DLVideoSetConfig(String szCfg);

    private native String DLVideoParseEx(String szUrl, String szParam);

    /**
     * Stored as given, so it is whatever Context the constructor received, not necessarily the
     * application context.
     */
    private Context m_applicationContext;

    public TordarelSiteParser(Context context) {
        m_applicationContext = context;
    }

    public int InitAPIKey(String szUser, String szSign) {
        return Init(szUser, szSign, m_applicationContext);
    }

    /**
     * Hands the caller's VideoResult to native code with the site ID and parameters and returns
     * the native int unchanged.
     */
    public int Parse(String szSiteID, String szParam, VideoResult pVResult) {
        return DLVideoParse(szSiteID, szParam, pVResult);
    }

    public String Parse(String szUrl, String szParam) {
        return DLVideoParseEx(szUrl, szParam);
    }

    public int SetConfig(String szCfg) {
        // Locks on the class object, so config updates are serialized across all instances; the
        // parse calls take no lock.
        synchronized (TordarelSiteParser.class) {
            return DLVideoSetConfig(szCfg);
        }
    }
}
