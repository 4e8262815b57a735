/*
 * Public entry points of the union SDK, delegating to SdkLoader and MonkeyEvents. initParams must
 * run before loadInit for the begin and end events to be sent, because MonkeyEvents reports
 * nothing until it has been initialized.
 */
package com.zendarel.unionsdk.api;

import android.app.Application;
import android.content.Context;

import com.zendarel.unionsdk.api.run.Logger;
import com.zendarel.unionsdk.api.run.MonkeyEvents;
import com.zendarel.unionsdk.api.run.SdkLoader;

import java.util.Calendar;
import java.util.Map;

public class InitMonkeySdk {
    public static String UNION_TAG = "Monkey";

    public static boolean loadShell(Context context) {
        return SdkLoader.loadShell(context);
    }

    public static boolean loadAmber(Context context) {
        return SdkLoader.loadAmber(context);
    }

    public static boolean loadFeedback(Context context) {
        return SdkLoader.loadFeedback(context);
    }

    /**
     * The context must be an Application or the cast throws. The AMBER_KEY entry is passed on as
     * the init key, and a null map skips initialization.
     */
    public static void initParams(Context context,Map params){
        if(params!=null)
            MonkeyEvents.init((Application) context, (String)params.get(KeyConstants.AMBER_KEY));
    }

    public static boolean loadInit(Context context) {
        try {
            long t = Calendar.getInstance().getTimeInMillis();

            Logger.log(UNION_TAG, "-------------monkey burn-----------", true);

            MonkeyEvents.reportBegin(context, MonkeyEvents.START_EVENT_ID);

            //直接加载so代码
            System.loadLibrary("mgunion");

            MonkeyEvents.reportEnd(context, MonkeyEvents.START_EVENT_ID);

            Logger.log(UNION_TAG, "-------------kid monkey-----------", true);

            Logger.log("TIME_TEST","单纯加载so库时间:"+(Calendar.getInstance().getTimeInMillis()-t));

            SdkLoader.loadSdks(context);

            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            // Only Exception and UnsatisfiedLinkError are caught, so a missing native library
            // yields false. Once loadLibrary fails, reportEnd and loadSdks are skipped.
            e.printStackTrace();
            return false;
        }
    }
}
