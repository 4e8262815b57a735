/*
 * Holds only the listener interface that the VOD operation popup calls back through. The private
 * constructor stops the holder from being instantiated.
 */
package unnamed;

import android.view.View;

/**
 * Callbacks of the VOD operation popup (VodOperationPopWindow).
 */
public final class VodOperationCallbacks {

    private VodOperationCallbacks() {
    }

    public interface OperationListener {
        View getAnchorView();

        void onPrevClick();

        void onNextClick();

        void onQualityClick();

        void onSubtitleClick();
    }
}
