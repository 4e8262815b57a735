/*
 * Passes WebView events to a performer class loaded by name, calling its static methods by
 * reflection. Both methods are private and do not check for null, so a null WebView is handed on
 * to the performer as it is. A missing class or method, or any exception it throws, is swallowed.
 */
package com.zendarel.uem.statistics.web;

import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebActionAgent {
    private static final String PERFORMER_CLASS = "com.zendarel.uem.statistics.web.WebActionAgent_Performer";

    private static void interactWithWebView(WebView webView) {
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            Method method = builder.getMethod("interactWithWebView", new Class<?>[] { WebView.class });
            method.invoke(null, new Object[] {webView});
        } catch (Exception e) {
        }
    }

    private static void cleanWebView(WebView webView) {
        try {
            Class<?> builder = Class.forName(PERFORMER_CLASS);
            Method method = builder.getMethod("cleanWebView", new Class<?>[] { WebView.class });
            method.invoke(null, new Object[] {webView});
        } catch (Exception e) {
        }
    }
}
