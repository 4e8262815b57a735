package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where the picture cache lives on external storage.
 */
public final class StoragePathHelper {

    public String getCachePath() {
        // This only builds the path; the directory is not created here.
        return new File(Environment.getExternalStorageDirectory(), "ViviTV/cache").getPath();
    }
}
