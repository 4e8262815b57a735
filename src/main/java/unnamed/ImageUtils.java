package unnamed;

import android.content.Context;

import java.io.File;

/** The BitmapFun disk caches: one folder per name under the app's cache folder. */
public final class ImageUtils {

    /**
     * The folder is not created here, so the File may not exist yet.
     */
    public static File getCacheDir(Context context, String uniqueName) {
        return new File(context.getCacheDir(), uniqueName);
    }

    /** Deletes the files of the named disk cache. */
    public static void clearCache(Context context, String uniqueName) {
        File[] files = getCacheDir(context, uniqueName).listFiles();
        // listFiles returns null when the folder is missing or can't be read. Only top-level files
        // are deleted.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
