/*
 * Drives the on-screen seek indicator. It shows a forward or backward image centred on the root
 * view for two seconds, and seeks the current player to the given position, kept short of the end.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.zendarel.migutv.R;

final class OsdListener implements OsdController.Listener {
    private VodPlayFragment fragment;

     OsdListener(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getAnchorView() {
        return fragment.rootView;
    }

    @Override
    public final void showOsd(int direction) {
        // The pending hide is cancelled first, so repeated seeks keep the popup up until 2 seconds
        // after the last one.
        fragment.uiHandler.removeCallbacks(fragment.hideOsdRunnable);
        // Direction 2 shows the backward image and 1 the forward one; any other value keeps
        // whatever image was set before.
        if (direction == 2) {
            fragment.osdImage.setImageResource(R.drawable.osd_backward);
        } else if (direction == 1) {
            fragment.osdImage.setImageResource(R.drawable.osd_forward);
        }

        fragment.osdPopup.showAtLocation(fragment.rootView, Gravity.CENTER, 0, 0);
        fragment.uiHandler.postDelayed(fragment.hideOsdRunnable, 2000L);

    }

    @Override
    public final void seekBy(int position) {
        if (fragment.currentPlayer != null) {
            int duration = fragment.currentPlayer.getDuration();
            if (duration > 0 && position > 0) {
                // The value goes straight to seekTo as an absolute time. At or past the end it is
                // pulled back 5 seconds, e.g. duration 60000 gives 55000; if the duration is 5000
                // or less the result is not positive and no seek happens.
                if (position >= duration) {
                    position = duration - 5000;
                }

                if (position > 0) {
                    fragment.currentPlayer.seekTo((long) position);
                }
            }

        }
    }
}
