/*
 * Starts a FontCopyTask to extract bundled fonts in the background; prepareFonts returns
 * immediately without waiting for the copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * 将Assets中的字体资源提取出来
 */
public final class FontLoader {

    private static final HashMap<String, Typeface> FONT_CACHE = new HashMap<>();

    public static void prepareFonts(Context context) {
        FontCopyTask task = new FontCopyTask(context);
        task.execute();
    }

}
