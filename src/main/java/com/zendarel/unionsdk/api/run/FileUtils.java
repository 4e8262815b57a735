/*
 * Copies bytes into files for the SDK loader: an asset whose name matches the target's file name,
 * another file, or every entry of a zip into a directory. Each copy creates missing parent
 * directories through the shared write helper, and the callers turn an IOException into false.
 */
package com.zendarel.unionsdk.api.run;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File copies of the SDK loader: from the assets, between files, out of a zip.
 */
final class FileUtils {
    /** Copies the asset of the same name as the target file; false if there is none. */
    static boolean copyAsset(Context context, File target) {
        try {
            // Only the target's file name picks the asset: target "dex/a.jar" reads asset "a.jar",
            // and the target's directories play no part.
            return write(context.getAssets().open(target.getName()), target);
        } catch (IOException e) {
            return false;
        }
    }

    static boolean copy(File from, File to) {
        try {
            return write(new FileInputStream(from), to);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true once every entry has been read, skipped ones included. A failure partway
     * through leaves the files written so far in place.
     */
    static boolean unzip(String dir, File zip) {
        try (ZipFile zf = new ZipFile(zip)) {
            for (java.util.Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                File out = new File(dir, entry.getName());
                // An entry whose path resolves outside dir, such as "../x", is skipped. Canonical
                // paths resolve "." and ".." segments and links before the prefix test.
                if (!out.getCanonicalPath().startsWith(new File(dir).getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // write's return value is ignored here, and an IOException from it ends the
                    // whole unzip through the catch.
                    write(zf.getInputStream(entry), out);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean write(InputStream in, File to) throws IOException {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        // try-with-resources closes both streams even when a read or write fails, including the
        // stream passed in.
        try (InputStream is = in; OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream; the > 0 test also stops on 0, which a non-empty
            // buffer does not return.
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return true;
    }
}
