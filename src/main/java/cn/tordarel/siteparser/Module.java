/*
 * Loads the native siteparser library once, when the class is first used, and exposes its entry
 * points as instance methods: init with a script path, user and context, a JSON-string parse, a
 * log level setter and uninit.
 */
package cn.tordarel.siteparser;

import android.content.Context;
import android.util.Log;

public class Module {

    static {
        try {
            System.loadLibrary("siteparser");
        } catch (UnsatisfiedLinkError e) {
            // A load failure is only logged, so the class still loads but any later native call
            // here throws UnsatisfiedLinkError.
            Log.e(Module.TAG, "Can't load siteparser library: " + e);
        } catch (SecurityException e) {
            Log.e(Module.TAG, "Encountered a security issue when loading siteparser library: " + e);
        }
    }

    /**
     * PSL_NONE sits below PSL_ERROR, and the levels rise with verbosity from 0 to 4.
     */
    public static final int PSL_NONE = -1;

    public static final int PSL_ERROR = 0;
    public static final int PSL_WARN = 1;
    public static final int PSL_INFO = 2;
    public static final int PSL_DEBUG = 3;
    public static final int PSL_VERBOSE_DEBUG = 4;

    protected static final String TAG = "siteparser";

    public native int init(String spp, String user, Context ctx);
    public native String parse(String paramsJson);

    public native void setLogLevel(int level);

    public native void uninit();
}
