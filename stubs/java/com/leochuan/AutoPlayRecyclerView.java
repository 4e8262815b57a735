// Stand-in for leochuan AutoPlayRecyclerView (served by no registry): a RecyclerView that pages its ViewPagerLayoutManager on a timer, paused while touched.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import unnamed.AutoPlayHelper;
import unnamed.AutoScrollTask;

public class AutoPlayRecyclerView extends RecyclerView {
    public AutoPlayHelper autoPlaySnapHelper;

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        // The attrs here go only to RecyclerView; the library's view reads its interval and
        // direction attributes from them, while this stub fixes both in the next line whatever the
        // layout says.
        super(context, attrs);
        // every 2 s towards the next page (direction 2)
        autoPlaySnapHelper = new AutoPlayHelper(2000, 2, true);
        autoPlaySnapHelper.scroller = new Scroller(context, new DecelerateInterpolator());
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (autoPlaySnapHelper.recyclerView != null) {
            autoPlaySnapHelper.detach();
        }
        autoPlaySnapHelper.recyclerView = this;
        autoPlaySnapHelper.attachToRecyclerView();
        autoPlaySnapHelper.scrollRunnable = new AutoScrollTask(autoPlaySnapHelper, layout);
        start();
    }

    public void start() {
        if (!autoPlaySnapHelper.running && autoPlaySnapHelper.scrollRunnable != null) {
            autoPlaySnapHelper.handler.postDelayed(autoPlaySnapHelper.scrollRunnable, autoPlaySnapHelper.interval);
            autoPlaySnapHelper.running = true;
        }
    }

    public void pause() {
        autoPlaySnapHelper.handler.removeCallbacks(autoPlaySnapHelper.scrollRunnable);
        autoPlaySnapHelper.running = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pause();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
