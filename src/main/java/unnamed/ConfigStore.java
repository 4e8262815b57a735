/*
 * Keeps string settings in a single properties file under the app's folder on external storage,
 * and offers an entry point for loading video details. The singleton constructor creates the
 * folder and the file and sets ready only if both exist. getValue and setValue reread the whole
 * file on each call and return null or false when not ready. setValue changes one key and rewrites
 * the entire file.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoDetailInfo;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public class ConfigStore {
    /**
     * Created lazily on first getInstance. It keeps the application context rather than the
     * caller's context, so a passed activity is not held.
     */
    private static ConfigStore instance;

    private Context context;
    private boolean ready = false;
    private File configFile;

    private ConfigStore(Context context) {
        this.context = context;

        String storageDir = getStorageDirPath();

        File dir = new File(storageDir);
        if (!dir.exists() && !dir.mkdirs()) {
            ready = false;
            return;
        }

        // Example: with external root /storage/emulated/0 and package a.b, the folder is
        // /storage/emulated/0/Android/data/a.bFile and the file is that folder plus "/.cfg", a
        // name that is empty before the extension.
        String path = String.format(Locale.CHINA, "%s%s.cfg", storageDir, File.separator);
        configFile = new File(path);

        try {
            if (!configFile.exists() && !configFile.createNewFile()) {
                ready = false;
                return;
            }
        } catch (IOException ioex) {
            ioex.printStackTrace();
            ready = false;
            return;
        }

        ready = true;
    }

    public static ConfigStore getInstance(Context context) {
        if (instance == null)
            instance = new ConfigStore(context.getApplicationContext());
        return instance;
    }

    public String getStorageDirPath() {
        return String.format(Locale.CHINA, "%s%sAndroid%sdata%s%sFile",
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                File.separator,
                File.separator,
                File.separator,
                context.getPackageName());
    }

    /**
     * Returns null when not ready, when the key is absent, or when reading fails.
     */
    public String getValue(String key) {
        if (!ready) return null;
        InputStream ins = null;
        try {
            ins = new FileInputStream(configFile);
            Properties properties = new Properties();
            properties.load(ins);
            return properties.getProperty(key);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            BroadcastActions.closeQuietly(ins);
        }
        return null;
    }

    /**
     * A null value is refused because Properties.setProperty cannot hold null. The file is fully
     * loaded before the output stream opens and truncates it, so the other keys survive the
     * rewrite.
     */
    public boolean setValue(String key, String value) {
        if (!ready || value == null) return false;
        InputStream ins = null;
        FileOutputStream outStream = null;
        try {
            ins = new FileInputStream(configFile);
            Properties properties = new Properties();
            properties.load(ins);
            properties.setProperty(key, value);
            outStream = new FileOutputStream(configFile);
            properties.store(outStream, "");
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            BroadcastActions.closeQuietly(ins);
            BroadcastActions.closeQuietly(outStream);
        }
    }

    public interface VideoDetailCallback {
        void onLoaded(VideoDetailInfo videoDetailInfo);

        void onFailed();
    }

    /**
     * Starts a VideoDetailLoader, which shows a progress dialog. AsyncTask.execute must be called
     * from the main thread.
     */
    public static void loadVideoDetail(Context context, long id, boolean isSearch, VideoDetailCallback callback) {
        new VideoDetailLoader(context, id, isSearch, callback).execute();
    }
}
