/*
 * Reports paired begin and end events to CrashAgent, linked by a shared session ID. Events are
 * sent only in the main process and only after a successful init.
 */
package com.zendarel.unionsdk.api.run;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zendarel.uem.crash.CrashAgent;
import com.zendarel.unionsdk.api.InitMonkeySdk;

import java.util.UUID;

public final class MonkeyEvents {
    public static String START_EVENT_ID = "MonkeyC001";
    public static String END_EVENT_ID = "MonkeyC002";

    private static String sessionId = "";
    private static boolean initialized;

    public static void reportBegin(Context context,String labelId) {
        if(!initialized)return;

        if (SdkLoader.isMainProcess(context)) {
            // A random UUID with its four dashes removed, giving 32 hex characters; each begin
            // overwrites the previous ID.
            sessionId = UUID.randomUUID().toString().replaceAll("-","");
            CrashAgent.onEvent(labelId+"-begin", sessionId, context);
        }
    }

    public static void reportEnd(Context context,String labelId) {
        if (initialized && !TextUtils.isEmpty(sessionId) && SdkLoader.isMainProcess(context)) {
            CrashAgent.onEvent(labelId+"-end", sessionId, context);
        }
        // Cleared even when nothing was sent, so a second end without a new begin reports nothing.
        sessionId = "";
    }

    public static void init(Context context, String key) {
        try {
            initialized = CrashAgent.init((Application) context, key);
        } catch (Exception e) {
            Logger.log(InitMonkeySdk.UNION_TAG, "initParams Exception:" + e.getMessage());
            initialized = false;
        }
    }
}
