/*
 * Copies bundled fonts from the "fonts" assets folder into a "fonts" folder under the app's data
 * directory, on the AsyncTask background thread, and returns TRUE or FALSE as the task result.
 * Each listed font is copied only when its destination file does not exist yet. Files are created
 * empty first and then streamed from the asset in 8 KB chunks. Any exception during copying stops
 * the remaining fonts and returns FALSE.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

final class FontCopyTask extends android.os.AsyncTask {
    FontCopyTask(Context context) {
        this.context = context;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        return copyFontsFromAssets();
    }

    private Boolean copyFontsFromAssets() {
        try {
            // An empty assets folder ends the task early; an IOException while listing is only
            // printed, and copying goes ahead.
            if(context.getApplicationContext().getAssets().list("fonts").length == 0) {
                return Boolean.FALSE;
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        // These names must match the asset file names exactly, since each is opened as
        // "fonts/<name>".
        String[] fonts = new String[] {
                "arial.ttf",
                "classic_black.ttf",
                "方正报宋简体.ttf",
        };

        String dst = context.getApplicationInfo().dataDir;

        try {
            byte buffer[] = new byte[8192];
            for(String fontFile: fonts) {
                String outFile = String.format(Locale.CHINA, "%s/%s/%s", dst, "fonts", fontFile);
                File of = new File(outFile);
                if(!of.exists()) {
                    // The parent folder is created on demand; if it neither exists nor can be
                    // made, this font is skipped without error.
                    if(of.getParentFile().exists() || of.getParentFile().mkdirs()) {
                        if(of.createNewFile()) {
                            InputStream is = context.getApplicationContext().getAssets().open("fonts" + File.separator + fontFile,
                                    AssetManager.ACCESS_STREAMING);
                            OutputStream fos = new FileOutputStream(outFile);
                            try {
                                while (true) {
                                    int actuallyReadByteSize = is.read(buffer);
                                    if (actuallyReadByteSize == -1) break;
                                    fos.write(buffer, 0, actuallyReadByteSize);
                                }
                                fos.flush();
                            } finally {
                                if (is != null) is.close();
                                fos.close();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private Context context;

}
