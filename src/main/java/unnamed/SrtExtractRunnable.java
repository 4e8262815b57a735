/*
 * Unpacks a downloaded subtitle archive and hands the .srt files it contains to the search popup's
 * listener. The previous extraction directory is deleted first. A zip is checked entry by entry,
 * then expanded with Ant's Expand task, and a rar goes through BroadcastActions.unzipFile. The
 * collected files then close the popup and update the subtitle state through Picker. With no files
 * found, the subtitle state is reset instead.
 */
package unnamed;

import android.util.Log;

import com.zendarel.migutv.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;
import org.apache.tools.ant.util.FileUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

final class SrtExtractRunnable implements Runnable {
    private SearchSrtPopup popup;

    SrtExtractRunnable(SearchSrtPopup searchSrtPopup) {
        this.popup = searchSrtPopup;
    }

    /**
     * Throws before anything is written if an entry would resolve outside dest. With dest
     * /cache/srt/srtFile, an entry named ../x.srt resolves to /cache/srt/x.srt, which lacks the
     * prefix, so an IOException is raised.
     */
    private static void checkZipEntries(File archive, File dest) throws IOException {
        String base = dest.getCanonicalPath();
        // The trailing separator stops a sibling such as /cache/srt/srtFileX from passing the
        // prefix test.
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        ZipFile zipFile = new ZipFile(archive, "UTF-8");
        try {
            Enumeration<?> entries = zipFile.getEntries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String target = FileUtils.getFileUtils().resolveFile(dest, entry.getName()).getCanonicalPath();
                if (!target.equals(base) && !target.startsWith(basePrefix)) {
                    throw new IOException("Entry outside of target directory: " + entry.getName());
                }
            }
        } finally {
            // The zip file is closed in finally, on both the pass and the throw paths.
            zipFile.close();
        }
    }

    @Override
    public final void run() {
        // Removes the files from any earlier run, so only this archive's subtitles are collected
        // below.
        if (new File(this.popup.extractDir).isDirectory()) {
            BroadcastActions.deleteFileOrDir(this.popup.extractDir);
        }
        try {
            String archivePath = this.popup.downloadPath;
            String destDir = this.popup.extractDir;
            // Makes sure destDir ends in a separator, for example /cache/srt/srtFile becomes
            // /cache/srt/srtFile/.
            char lastChar = destDir.charAt(destDir.length() - 1);
            if (!(lastChar == '/' || lastChar == '\\')) {
                destDir = destDir + File.separator;
            }
            // Takes the text after the last dot, case-sensitively, so sub.ZIP goes to the
            // unsupported branch. A path with no dot yields the whole path.
            String extension = archivePath.substring(archivePath.lastIndexOf(".") + 1);
            if (extension.equals("zip")) {
                try {
                    checkZipEntries(new File(archivePath), new File(destDir));
                    Project project = new Project();
                    Expand expand = new Expand();
                    expand.setProject(project);
                    expand.setSrc(new File(archivePath));
                    // Overwrite can stay off because the target directory was emptied above.
                    expand.setOverwrite(false);
                    expand.setDest(new File(destDir));
                    expand.setEncoding("UTF-8");
                    expand.execute();
                } catch (Exception e) {
                    throw e;
                }
            } else if (extension.equals("rar")) {
                BroadcastActions.unzipFile(archivePath, destDir);
            } else {
                throw new Exception("Only supports the zip zip or rar format！");
            }
            ArrayList<String> found = new ArrayList<>();
            ArrayList<String> files = BroadcastActions.collectSrtFiles(this.popup.extractDir, found);
            Log.i("info", "files=" + files.size() + "," + files.toString());
            // No subtitle files: the subtitle state is marked unset with an empty label, and the
            // popup stays open.
            if (files == null || files.size() <= 0 || files.isEmpty()) {
                Picker.updateSubtitle(false, "");
                if (!this.popup.silent) {
                    CustomToast.makeText(this.popup.context, this.popup.context.getString(R.string.subtitle_no_support), 3000).show();
                }
                return;
            }
            // On success the popup closes, then onSrtFilesExtracted runs. A silent run then calls
            // onSearchStarted, and a non-silent run calls onSrtFilesReady.
            this.popup.dismiss();
            this.popup.listener.onSrtFilesExtracted(files);
            if (this.popup.silent) {
                this.popup.listener.onSearchStarted();
            } else {
                this.popup.listener.onSrtFilesReady(files);
            }
            // The status label is the set_subtitle string, then the file count, then the
            // subtitle_num string.
            Picker.updateSubtitle(true, this.popup.context.getString(R.string.set_subtitle) + files.size() + this.popup.context.getString(R.string.subtitle_num));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            if (!this.popup.silent) {
                CustomToast.makeText(this.popup.context, R.string.get_list_fail, 0).show();
            }
            e.printStackTrace();
        }
    }
}
