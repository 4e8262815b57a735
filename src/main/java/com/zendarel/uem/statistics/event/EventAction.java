/*
 * Forwards custom events by reflection to a static onEvent(String, Map, Context) of the class
 * named in PERFORMER_CLASS, looked up anew on each call. If the lookup or the call throws, the
 * exception is swallowed and the event is dropped.
 */
package com.zendarel.uem.statistics.event;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Map;

public final class EventAction {
    private static final String PERFORMER_CLASS = "com.zendarel.uem.statistics.event.EventAction_Performer";

    public static final void onEvent(String eventId, Context context) {
        onEvent(eventId, null, context);
    }

    public static final void onEvent(String eventId, Map<String, String> params, Context context) {
        // A null id or context ends the call before any lookup; a null params map is passed on as
        // it is.
        if (eventId == null || context == null) {
            return;
        }
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            Method method = builder.getMethod("onEvent", new Class<?>[] {String.class, Map.class, Context.class});
            method.invoke(null, new Object[] {eventId, params, context});
        } catch (Exception e) {
        }
    }
}
