/*
 * Forwards the operation popup's callbacks to the VOD play fragment. The popup is anchored to the
 * fragment's root view, and the previous, next, quality and subtitle buttons each trigger the
 * matching fragment action.
 */
package unnamed;

import android.view.View;

/** The VOD operation popup's buttons: previous/next set, quality, subtitles. */
final class OperationHandler implements VodOperationCallbacks.OperationListener {
    private final VodPlayFragment fragment;

    OperationHandler(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getAnchorView() {
        return fragment.rootView;
    }

    @Override
    public void onPrevClick() {
        VodPlayFragment.playPrevious(fragment);
    }

    @Override
    public void onNextClick() {
        fragment.playNext();
    }

    @Override
    public void onQualityClick() {
        VodPlayFragment.showSharpnessOptions(fragment);
    }

    @Override
    public void onSubtitleClick() {
        fragment.showSubtitleSearch();
    }
}
