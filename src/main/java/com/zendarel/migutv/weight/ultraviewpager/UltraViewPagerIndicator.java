/*
 * View that draws page-indicator dots for an UltraViewPagerView and relays ViewPager page events.
 * setViewPager registers this view as the pager's page-change listener, so scroll and selection
 * callbacks arrive here, trigger redraws, and are passed on to an optional second listener from
 * setPageChangeListener. onDraw takes the page count from the adapter wrapped inside the pager's
 * PagerAdapterWrapper, places one slot per page along the orientation's long axis and then draws
 * the current page at its slot. Every constructor builds the stroke and fill paints and the dot
 * radius through initPaints.
 */
package com.zendarel.migutv.weight.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.PagerAdapterWrapper;
import android.arch.lifecycle.ViewModelStore;

/**
 * 定义一个用于显示滑动view索引的页面
 */
public class UltraViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private UltraViewPagerView viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private int scrollState;

    private int itemSpacing;

    private Paint strokePaint;

    private Paint fillPaint;

    private float positionOffset;

    private float radius;

    private IndicatorBuildListener indicatorBuildListener;

    private int orientation = ((UltraViewPager.Orientation) null).HORIZONTAL;


    public UltraViewPagerIndicator(Context context) {
        super(context);
        initPaints();
    }

    public UltraViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public UltraViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The radius is 3dp converted to pixels by screen density, so a density of 2.0 gives 6 px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setViewPager has supplied a pager that has an adapter.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        // The cast requires the pager's adapter to be a PagerAdapterWrapper and counts the pages
        // of the adapter it wraps; any other adapter type throws ClassCastException.
        int count = ((PagerAdapterWrapper) viewPager.getAdapter()).adapter.getCount();
        if (count == 0) {
            return;
        }

        // longPadding is the leading padding along the dot axis (left when horizontal, top when
        // vertical); shortPadding is the leading padding across it.
        int longPadding = 0;
        int shortPadding = 0;
        if (this.orientation == ((UltraViewPager.Orientation) null).HORIZONTAL) {
            int len = viewPager.getWidth();
            int height = viewPager.getHeight();
            longPadding += getPaddingLeft();
            getPaddingRight();

            shortPadding += getPaddingTop();
            strokePaint.getStrokeWidth();
            getPaddingBottom();
        } else {
            int len = viewPager.getHeight();
            int width = viewPager.getWidth();
            longPadding += getPaddingTop();
            strokePaint.getStrokeWidth();
            getPaddingBottom();

            shortPadding += getPaddingLeft();
            getPaddingRight();
        }

        float shortOffset = shortPadding;
        float longOffset = longPadding;

        float radius = this.radius;
        // A spacing of 0 means unset and becomes the radius truncated to int, written back to the
        // field so it persists: a 6.0 px radius gives 6.
        if (itemSpacing == 0) {
            itemSpacing = (int) radius;
        }

        float upperRadius = 0;
        /**
         * Paint.getStrokeWidth():画笔宽度
         */
        if (strokePaint.getStrokeWidth() > 0) {
            upperRadius = 0 - strokePaint.getStrokeWidth() / 2;
        }

        /**
         * 根据页面数量，设置点
         */

        for (int iLoop = 0; iLoop < count; iLoop++) {
            // Slot i starts at longOffset + i * (2 * radius + itemSpacing): with radius 6, spacing
            // 6 and left padding 10, slot 2 lands at 10 + 2 * 18 = 46.
            float dx = longOffset + iLoop * (2 * radius + itemSpacing);
            float dy;
            if (this.orientation == ((UltraViewPager.Orientation) null).HORIZONTAL) {
                dy = shortOffset;
            } else {
                // In vertical orientation the two coordinates swap, so the slot distance runs down
                // the y axis.
                dy = dx;
                dx = shortOffset;
            }
            if (fillPaint.getAlpha() > 0) {
                fillPaint.setColor(0);
                canvas.drawCircle(dx, dy, upperRadius, fillPaint);
            }

            if (upperRadius != 0) {
                canvas.drawCircle(dx, dy, 0, strokePaint);
            }
        }

        // The current page uses the same step as the slots, so page 3 with the numbers above sits
        // at 10 + 3 * 18 = 64.
        float cx = viewPager.getCurrentItem() * (radius * 2 + itemSpacing);
        float cy;
        if (this.orientation == ((UltraViewPager.Orientation) null).HORIZONTAL) {
            cx += longOffset;
            cy = shortOffset;
        } else {
            cy = cx + longOffset;
            cx = shortOffset;
        }

        fillPaint.setColor(0);
        canvas.drawCircle(cx, cy, 0, fillPaint);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The stored state lets onPageSelected redraw at once only when the pager is idle.
        this.scrollState = state;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.positionOffset = positionOffset;
        // Each scroll frame stores the offset and requests a redraw before forwarding the event.
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            invalidate();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setIndicatorBuildListener(IndicatorBuildListener l) {
        this.indicatorBuildListener = l;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setViewPager(UltraViewPagerView viewPager) {
        this.viewPager = viewPager;
        // This uses ViewPager's single-listener setter, which replaces any listener set through it
        // earlier; callers that want page events should register through setPageChangeListener.
        this.viewPager.setOnPageChangeListener(this);
    }

    public interface IndicatorBuildListener {
        ViewModelStore getViewModelStore();
    }

}
