/*
 * Writes error logs tagged with the class's simple name, dropping any whose simple name is in a
 * fixed skip set of this class and VodPlayFragment.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

/**
 * 日志输出
 */
public class QuietLog {

    private static HashSet<String> tagsToSkip = new HashSet<>();
    static {
        tagsToSkip.add(QuietLog.class.getSimpleName());
        tagsToSkip.add(VodPlayFragment.class.getSimpleName());
    }

    public static final void logError(Class<?> clazz, String content) {
        // Matching is by simple name, so same-named classes in other packages are also silenced.
        if (tagsToSkip.contains(clazz.getSimpleName())) return;
        Log.e(clazz.getSimpleName(), content);
    }

}
