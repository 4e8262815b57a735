/*
 * Forwards page lifecycle calls from activities and support fragments to static methods of a
 * performer class found by name at run time. Each call checks its argument for null, then looks up
 * the class and the matching method signature afresh and invokes it with a null receiver. When the
 * performer class is absent, lacks the method or throws, the exception is swallowed, so the call
 * does nothing and callers never see a failure.
 */
package com.zendarel.uem.statistics.page;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.lang.reflect.Method;

public final class PageAgent {
    private static final String PERFORMER_CLASS = "com.zendarel.uem.statistics.page.PageAgent_Performer";

    /**
     * Delegates with a null page name.
     */
    public static final void onResume(Activity activity) {
        onResume(activity, null);
    }

    public static final void onResume(Activity activity, String vPageName) {
        if (activity == null) {
            return;
        }
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            // The parameter types must match the performer's declared signature exactly, here
            // Activity then String, or getMethod throws and the call is silently dropped.
            Method method = builder.getMethod("onResume", new Class<?>[] {Activity.class, String.class});
            method.invoke(null, new Object[] {activity, vPageName});
        } catch (Exception e) {
        }
    }

    public static final void onPause(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            Method method = builder.getMethod("onPause", new Class<?>[] {Activity.class});
            method.invoke(null, new Object[] {activity});
        } catch (Exception e) {
        }
    }

    //--------------------------- fragment start ---------------------------//

    public static final void fragmentStart(Fragment fragment, String customPageId) {
        if (fragment == null) {
            return;
        }
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            Method method = builder.getMethod("fragmentStart", new Class<?>[] {Fragment.class, String.class});
            method.invoke(null, new Object[] {fragment, customPageId});
        } catch (Exception e) {
        }
    }

    public static final void fragmentEnd(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            Method method = builder.getMethod("fragmentEnd", new Class<?>[] { Fragment.class });
            method.invoke(null, new Object[] { fragment });
        } catch (Exception e) {
        }
    }

    //--------------------------- fragment end ---------------------------//

}
