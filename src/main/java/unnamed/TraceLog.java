/*
 * Static logging helper for Lottie. warnOnce writes each distinct message to the log under the tag
 * LOTTIE, but only the first time that message is seen. Of the section methods, only
 * endSectionValue has a body, and it touches only a depth counter.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class TraceLog {
    public static boolean debugEnabled;
    private static final Set<String> loggedWarnings;
    private static boolean traceEnabled = false;
    private static int sectionCount = 0;
    private static int depth = 0;

    public static void beginSection(String section) {
    }

    public static void endSection(String section) {
    }

    public static float endSectionValue(String section) {
        // Depth never drops below zero, and the method returns 0 in every case.
        if (depth > 0) {
            --depth;
        }

        return 0.0F;
    }

    public static void warnOnce(String message) {
        // Messages are matched by equals through the HashSet, so the set keeps one entry per
        // distinct message for the life of the process.
        if (!loggedWarnings.contains(message)) {
            Log.w("LOTTIE", message);
            loggedWarnings.add(message);
        }

    }

    static {
        loggedWarnings = new HashSet<>();
    }
}
