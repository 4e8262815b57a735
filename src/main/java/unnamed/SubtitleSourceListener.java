/*
 * Adapts the fragment to Picker.DataSource with a fixed count of 2. Each call maps to a fragment
 * member: items come from changeScaleMode, the position is the player's playback position, and
 * subtitle lists are read from and shown through the fragment.
 */
package unnamed;

import java.util.ArrayList;

final class SubtitleSourceListener implements Picker.DataSource {
    private VodPlayFragment fragment;

     SubtitleSourceListener(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void clearSelection() {
        // Only sets the static hardDecodeEnabled flag, which is shared by every fragment instance.
        VodPlayFragment.hardDecodeEnabled = false;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final String getItem(int position) {
        return fragment.changeScaleMode(position);
    }

    @Override
    public final int getPosition() {
        return fragment.currentPlayer.getCurrentPosition();
    }

    @Override
    public final ArrayList<String> getSubtitleUrls() {
        return fragment.srtPaths;
    }

    @Override
    public final void setItems(ArrayList<String> items) {
        fragment.showSubtitleList(items);
    }

    @Override
    public final void setVisible(boolean visible) {
        // The visible argument is not used; showSetDialog is always called with true.
        fragment.showSetDialog(true);
    }

    @Override
    public final void showSubtitleChooser() {
        fragment.showSubtitleSearch();
    }
}
