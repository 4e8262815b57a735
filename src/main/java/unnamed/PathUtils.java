/*
 * Builds paths under a "videoapp" folder in the public Downloads directory, with a "json" folder
 * holding play URI and video detail folders and a preload image file. Only getPlayUriDir creates
 * its directory; the others return path strings alone. A static in-memory list collects file names
 * through addToList, and getList returns that same list object.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PathUtils {
    /**
     * 文件列表
     */
    private static List<String> files = new ArrayList<>();

    private static String getRootDir() {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + "videoapp";
        return root;
    }

    public final static String getJsonDir() {
        String jsonDir = getRootDir() + File.separator + "json" + File.separator;
        return jsonDir;
    }

    public final static void addToList(String file) {
        // Null or empty names are dropped; duplicates are kept.
        if (TextUtils.isEmpty(file))return;
        files.add(file);
    }

    public final static String getPlayUriDir() {
        String jsonDir = getJsonDir() + "playUri" + File.separator;
        File dir = new File(jsonDir);
        if (!dir.exists() || !dir.isDirectory()) {
            // The mkdirs result is not checked, so the path is returned whether or not creation
            // succeeded.
            dir.mkdirs();
        }
        return jsonDir;
    }

    public final static String getVideoDetailDir() {
        String jsonDir = getJsonDir() + File.separator + "videoDetail" + File.separator;
        return jsonDir;
    }

    public final static String getPreloadImageFile() {
        String f = getRootDir() + File.separator + "json" + File.separator + "preloadImage.json";
        return f;
    }

    public static List<String> getList() {
        return files;
    }
}
