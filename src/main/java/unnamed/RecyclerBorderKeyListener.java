/*
 * When a key press at the product list's edge points down, left or right, the focused item shakes
 * instead: vertically for down, horizontally for left or right. Returning true marks the key as
 * handled. Up and every other direction return false, so the list handles them normally.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class RecyclerBorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    private GooglePlayPayActivityV2 activity;

    public RecyclerBorderKeyListener(GooglePlayPayActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInBorderKeyEvent(int direction, View focused) {
        switch (direction) {
            case View.FOCUS_DOWN:
                AnimUtil.animateVerticalShake(focused);
                return true;
            case View.FOCUS_RIGHT:
                AnimUtil.animateHorizontalShake(focused);
                return true;
            case View.FOCUS_LEFT:
                AnimUtil.animateHorizontalShake(focused);
                return true;
            default:
                return false;
        }
    }
}
