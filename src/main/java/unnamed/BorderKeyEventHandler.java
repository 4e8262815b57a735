package unnamed;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Shakes the focused item vertically when up or down would leave the list.
 */
final class BorderKeyEventHandler implements TvRecyclerView.OnInBorderKeyEventListener {
    @Override
    public final boolean onInBorderKeyEvent(int direction, View focused) {
        // Left and right return false, so the list handles them as usual. Up and down are
        // consumed.
        if (direction != View.FOCUS_UP && direction != View.FOCUS_DOWN) {
            return false;
        }
        AnimUtil.animateVerticalShake(focused);
        return true;
    }
}
