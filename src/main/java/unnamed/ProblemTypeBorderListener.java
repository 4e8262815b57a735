/*
 * Handles key presses that would move focus out of the FAQ category list. Up and down at the list
 * ends, and left, shake the focused row and consume the key. Any other direction returns false, so
 * default handling such as moving right goes ahead.
 */
package unnamed;

import android.media.ViviTV.activity.FaqTypeListActivity;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Shakes the focused FAQ category at the ends of the list; right goes on to the questions.
 */
public final class ProblemTypeBorderListener implements TvRecyclerView.OnInBorderKeyEventListener {
    private FaqTypeListActivity activity;

    public ProblemTypeBorderListener(FaqTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        switch (direction) {
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                AnimUtil.animateVerticalShake(focused);
                return true;
            case View.FOCUS_LEFT:
                AnimUtil.animateHorizontalShake(focused);
                return true;
            default:
                return false;
        }
    }
}
