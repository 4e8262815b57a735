/*
 * Runs the VOD fragment's UI work by switching on msg.what and acting directly on the fragment's
 * fields: views, dialogs, the player position and the subtitle timer. Senders put their data in
 * arg1, arg2 or obj, and each case reads only the data its code uses.
 */
package unnamed;

import android.media.ViviTV.model.VideoPlayUrl;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The VOD fragment's UI-thread handler: plays a set (7), an ad (11) or a URL (12), shows the error
 * dialog (13), hides the scale label (14), the episode dialog (16) and the top view (17), keeps the
 * last position (19), starts (255) and shows (12313) subtitles, hides the overlay (304) and
 * shows/hides buffering (5, 6, 305).
 */
final class VodUiHandler extends Handler {
    private final VodPlayFragment fragment;

    VodUiHandler(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        VodPlayFragment f = fragment;
        // Messages that arrive after the fragment has left its activity are dropped, because every
        // case touches views or the activity.
        if (f.getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case 5:
                f.bufferingView.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 305:
                f.bufferingView.setVisibility(View.INVISIBLE);
                break;
            case 7:
                // arg1 is stored as the source index and arg2 as the set index before initData, so
                // playVideo starts from them.
                f.vodRecode.sourceIndex = msg.arg1;
                f.vodRecode.setIndex = msg.arg2;
                f.initData();
                f.playVideo();
                break;
            case 11:
                f.playUrl((String) msg.obj);
                break;
            case 12:
                // A null obj is ignored. Otherwise the URL and the current time are recorded on
                // the fragment before playback starts.
                VideoPlayUrl url = (VideoPlayUrl) msg.obj;
                if (url != null) {
                    f.errorPlayUrl = url;
                    f.setUrlTime = System.currentTimeMillis();
                    f.playUrl(url.getPlayurl());
                }
                break;
            case 13:
                // Skips showing the dialog on a finishing activity, and never shows it twice.
                if (!f.getActivity().isFinishing() && !f.errorDialog.isShowing()) {
                    f.errorDialog.show();
                }
                break;
            case 14:
                // The label is removed only while it is attached; a view with no parent is not in
                // the window.
                if (f.speedTextView.getParent() != null) {
                    f.windowManager.removeView(f.speedTextView);
                }
                break;
            case 16:
                if (f.setChooseDialog != null && f.setChooseDialog.isShowing()) {
                    f.setChooseDialog.dismiss();
                }
                break;
            case 17:
                f.topView.setVisibility(View.GONE);
                break;
            case 19:
                f.lastPosition = f.currentPlayer.getCurrentPosition();
                break;
            case 255:
                VodPlayFragment.hardDecodeEnabled = true;
                f.applySubtitleConfig();
                if (f.subtitleTimer != null) {
                    f.subtitleTimer.cancel();
                }
                // The running subtitle task is cancelled first so only one ticks at a time. The
                // new task runs at once and then every 200 ms on mainTimer.
                f.subtitleTimer = f.new ProgressSubtitleTimerTask();
                f.mainTimer.schedule(f.subtitleTimer, 0L, 200L);
                break;
            case 12313:
                f.currentSubtitleKey = (String) msg.obj;
                f.subtitleTextView.setText(f.currentSubtitleKey);
                break;
            case 304:
                VodPlayFragment.hideOverlayInfo(f);
                break;
            default:
                break;
        }
    }
}
