package unnamed;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class BorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    public final boolean onInBorderKeyEvent(int direction, View focused) {
        // Left and right both shake horizontally, and other directions are left to the list.
        if (direction != View.FOCUS_LEFT) {
            if (direction != View.FOCUS_RIGHT) {
                return false;
            }
            AnimUtil.animateHorizontalShake(focused);
            return true;
        }
        AnimUtil.animateHorizontalShake(focused);
        return true;
    }
}
