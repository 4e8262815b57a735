/*
 * Connects the subtitle search popup to the fragment. It stores extracted subtitle paths and the
 * silent flag, passes ready lists on for display, and at search start takes the first extracted
 * path as subtitleUrl and runs hideOverlayRunnable on the app executor.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import java.util.ArrayList;

final class SearchPopupCallback implements SearchSrtPopup.SearchPopupListener {
    private VodPlayFragment fragment;

     SearchPopupCallback(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onSearchStarted() {
        // Nothing happens until onSrtFilesExtracted has stored a non-empty list.
        if (fragment.srtPaths != null && fragment.srtPaths.size() != 0) {
            fragment.releaseAdCallback();
            fragment.subtitleUrl = fragment.srtPaths.get(0);
            MainApp.executor.execute(fragment.hideOverlayRunnable);
        }
    }

    @Override
    public final void onSrtFilesExtracted(ArrayList<String> srtFiles) {
        fragment.srtPaths = srtFiles;
    }

    @Override
    public final void onDownloadStateChanged(boolean silent) {
        fragment.silent = silent;
    }

    @Override
    public final void onSrtFilesReady(ArrayList<String> srtFiles) {
        fragment.showSubtitleList(srtFiles);
    }
}
