/*
 * Handles remote-control keys on the seek bar. Left and right presses move a pending position by
 * 30 s through seekByDelta without seeking. Releasing either key seeks the player to that
 * position. Center, enter or headset-hook toggle play and pause. All other keys return false so
 * the view's default handling applies.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * 点播播放器 按键监听
 */
final class VodKeyListener implements View.OnKeyListener {
    private VodOperationPopWindow popup;

    VodKeyListener(VodOperationPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Repeated ACTION_DOWN events while a key is held add up. Example: from 60000 ms,
            // three right presses give draggedPosition 150000, clamped to the duration.
            popup.seekByDelta(-30000);
            return true;
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            popup.seekByDelta(30000);
            return true;
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP &&
                (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            // 跳转
            popup.player.seekTo((int) popup.draggedPosition);
            popup.refreshProgress();
            return true;
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                        || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                        || keyCode == KeyEvent.KEYCODE_ENTER)) {
            // 切换播放/暂停
            this.popup.togglePlayPause();
            return true;
        }

        // Returning false lets the seek bar and focus navigation handle keys not listed above,
        // such as up and down.
        return false;
    }
}
