package unnamed;

import android.content.Context;

import java.io.File;

/** The folder that downloaded files are kept in, inside the app's files. */
public class DownloadStore {
    public final File dir;

    public DownloadStore(Context context) {
        dir = new File(context.getFilesDir(), "download");
        // Creates the folder when missing; an existing folder is kept as it is.
        dir.mkdirs();
    }
}
