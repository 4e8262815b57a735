/*
 * Handles key presses that reach the edge of the episode label row. A left or right press at the
 * border shakes the focused view and is consumed, while every other direction is left unconsumed.
 */
package unnamed;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

final class EpisodeBorderKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
    private VideoIntroductionFragmentV2 fragment;

    EpisodeBorderKeyListener(VideoIntroductionFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onInBorderKeyEvent(int direction, View view) {
        switch (direction) {
            case View.FOCUS_RIGHT:
                // 到达边界时抖动提示
                AnimUtil.animateHorizontalShake(view);
                return true;
            case View.FOCUS_LEFT:
                // 到达边界时抖动提示
                AnimUtil.animateHorizontalShake(view);
                return true;
            default:
                return false;
        }
    }
}
