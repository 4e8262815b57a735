/*
 * Polls every 500 ms on the thread that runs it until the fragment has a current player, then
 * sends message 305 to the UI handler and ends. An interrupt is only printed and polling goes on,
 * so the loop ends only once a player appears.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

final class PlaybackWaiter implements Runnable {
    private VodPlayFragment fragment;

     PlaybackWaiter(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // The sleep comes before the check, so even a player that already exists is
                // reported only after 500 ms.
                Thread.sleep(500);
                if (fragment.currentPlayer != null) {
                    Log.d("VodPlayFragment", "start playing, so hide loading.");

                    Message msg = fragment.uiHandler.obtainMessage(305);
                    fragment.uiHandler.sendMessage(msg);
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
