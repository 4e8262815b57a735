/*
 * A RelativeLayout that creates one full-size UltraViewPagerView and forwards paging calls to it.
 * Adapters are wrapped in PagerAdapterWrapper before they reach the pager. The scroll mode
 * switches the inner pager between horizontal and vertical page movement. scrollLastPage and
 * scrollNextPage step one page with a smooth scroll and return false at either end.
 */
package com.zendarel.migutv.weight.ultraviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PagerAdapterWrapper;

/** A RelativeLayout holding a ViewPager (viewPager) that pages horizontally or vertically. */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    /** Indicator orientations. */
    public static final class Orientation {
        public static final int HORIZONTAL = 0;
        public static final int VERTICAL = 1;
    }

    public UltraViewPagerView viewPager;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new UltraViewPagerView(context);
        // A generated id lets RelativeLayout place other children relative to the pager and lets
        // the pager's state be saved.
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The adapter is shown through a PagerAdapterWrapper (which the indicator reads). */
    public void setAdapter(PagerAdapter adapter) {
        // Null is passed through unwrapped so the pager's adapter can be cleared.
        viewPager.setAdapter(adapter == null ? null : new PagerAdapterWrapper(adapter));
    }

    public void setScrollMode(ScrollMode mode) {
        viewPager.setVertical(mode == ScrollMode.VERTICAL);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.setOnPageChangeListener(listener);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public boolean scrollLastPage() {
        int item = viewPager.getCurrentItem();
        // At the first page, index 0, there is no earlier page, so nothing moves.
        if (item <= 0) return false;
        viewPager.setCurrentItem(item - 1, true);
        return true;
    }

    public boolean scrollNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        int item = viewPager.getCurrentItem();
        // With 5 pages, item 4 is the last (5 - 1), so the call returns false. Without an adapter
        // it also returns false.
        if (adapter == null || item >= adapter.getCount() - 1) return false;
        viewPager.setCurrentItem(item + 1, true);
        return true;
    }
}
