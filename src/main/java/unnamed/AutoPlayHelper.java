/*
 * Holds the settings of a timed pager scroll over a RecyclerView: an interval in milliseconds that
 * must be above 0, a direction of 1 or 2 (anything else is rejected), and a loop flag. A
 * main-thread Handler carries scrollRunnable, and detach removes any pending run before clearing
 * running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.leochuan.ViewPagerLayoutManager;

public final class AutoPlayHelper extends ViewPagerSnapHelper {
    public int interval;
    public int direction;
    public final boolean loop;
    public boolean running;
    public Handler handler;
    public Runnable scrollRunnable;
    public AutoScrollListener listener;

    /**
     * @param interval  滚动的间隔时间,毫秒
     * @param direction 滚动方向
     */
    public AutoPlayHelper(int interval, int direction, boolean loop) {
        if (interval <= 0) {
            throw new IllegalArgumentException("time interval should greater than 0");
        }

        if (direction != 1 && direction != 2) {
            throw new IllegalArgumentException("direction should be one of left or right");
        }

        // Bound to the main looper, so the scroll runnable touches views on the UI thread
        // whichever thread builds the helper.
        this.handler = new Handler(Looper.getMainLooper());
        this.interval = interval;
        this.direction = direction;
        this.loop = loop;
    }

    public final int getCurrentPosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof ViewPagerLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        ViewPagerLayoutManager viewPagerLayoutManager = (ViewPagerLayoutManager) layoutManager;
        // The offset is negated for a reverse layout, so an offset of 3 reads as -3. Any layout
        // manager other than ViewPagerLayoutManager gives NO_POSITION, which is -1.
        return viewPagerLayoutManager.getCurrentPositionOffset() * (viewPagerLayoutManager.getReverseLayout() ? -1 : 1);
    }

    @Override
    public final void detach() {
        super.detach();
        if (running) {
            handler.removeCallbacks(scrollRunnable);
            running = false;
        }
    }
}
