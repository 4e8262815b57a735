/*
 * Key handler for the episode grid: when the selection cannot move further left, it passes focus
 * to the fragment's focus navigator if one is set.
 */
package unnamed;

import android.widget.GridView;

final class EpisodeGridKeyHandler extends GridKeyNavigator {
    private VideoEpisodeFragment fragment;

    EpisodeGridKeyHandler(VideoEpisodeFragment fragment, GridView gridView) {
        super(gridView);
        this.fragment = fragment;
    }

    @Override
    public final void loadMoreData() {
    }

    @Override
    public final boolean handleSelectionCanNotMoveLeft() {
        // Returning true marks the key as handled, so the base class's own left-edge behaviour is
        // skipped.
        if (fragment.focusNavigator != null) {
            fragment.focusNavigator.doAfterFocusReachedMostLeft(fragment);
            return true;
        }
        return super.handleSelectionCanNotMoveLeft();
    }
}
