/*
 * Parses the file at subtitleUrl into subtitleMap with subtitleTimesFlag, and sends message 255 to
 * the UI handler when parsing yields a map.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import java.io.File;

final class SubtitleLoader implements Runnable {
    private VodPlayFragment fragment;

     SubtitleLoader(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        if (MainApp.isSubtitleEnabled()) {
            if (fragment.subtitleUrl == null) {
                return;
            }

            // Backslashes become forward slashes so a Windows-style path still resolves as a File
            // path.
            fragment.subtitleMap = BroadcastActions.parseSrtFile(new File(fragment.subtitleUrl.replace("\\", "/")),
                    fragment.subtitleTimesFlag);
            if (fragment.subtitleMap != null) {
                fragment.uiHandler.sendEmptyMessage(255);
            }
        }
    }
}
