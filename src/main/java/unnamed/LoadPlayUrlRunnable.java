package unnamed;

import android.media.ViviTV.model.VideoSet;

/**
 * Loads the current set's play URLs (getPlayUrls?fileid=) off the UI thread, then picks the
 * quality and plays on the UI thread; without URLs the "cannot play" dialog shows.
 */
final class LoadPlayUrlRunnable implements Runnable {
    private final VodPlayFragment fragment;

    LoadPlayUrlRunnable(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final VodPlayFragment f = fragment;
        int index = f.videoDetailInfo.getPlayableSetIndex(f.vodRecode.setIndex);
        // A negative playable index is clamped to 0, the first set of the recorded source.
        VideoSet set = f.videoDetailInfo.playlist.get(f.vodRecode.sourceIndex).sets.get(Math.max(index, 0));
        // Blocking fetch; it must stay off the UI thread.
        final VideoPlayUrlParser.PlayUrlResult result = f.urlParser.fetchPlayUrls(set.fileID);
        f.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have left its activity while the fetch ran. In that case
                // nothing is shown.
                if (f.getActivity() == null) {
                    return;
                }
                if (result == null || result.urls == null || result.urls.isEmpty()) {
                    VodPlayFragment.showNotPlayableDialog(f);
                    return;
                }
                // Stored first. The URL list is then set, a quality is chosen, and playback
                // starts, in that order.
                f.playUrlResult = result;
                VodPlayFragment.doSetPlayUrls(f, result.urls);
                VodPlayFragment.doSuitSharpness(f, result.urls);
                VodPlayFragment.doMatchAndPlay(f, result.urls);
            }
        });
    }
}
