/*
 * Process-wide singleton that turns one custom event into a JSON record and saves it in
 * CrashDataStore under type 102. The record holds the event name, its value and the current time
 * in milliseconds.
 */
package com.zendarel.uem.crash;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stores the custom events reported through CrashAgent.onEvent.
 */
public final class EventReporter {
    static final int TYPE_EVENT = 102;
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    void report(Context context, String event, String value) {
        try {
            JSONObject o = new JSONObject();
            o.put("event", event);
            o.put("value", value);
            o.put("time", System.currentTimeMillis());
            // Any exception, from building the JSON or from saving it, is caught and dropped, so
            // the event is lost without notice.
            CrashDataStore.getInstance(context).saveRecord(TYPE_EVENT, o.toString());
        } catch (Exception e) {
        }
    }
}
