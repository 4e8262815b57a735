// Stand-in for leochuan ViewPagerLayoutManager (served by no registry): lays items out as pages around the centre and scrolls by a float offset.
package com.leochuan;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ViewPagerSavedStateCreator;

public class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /** The scroll offset kept across a re-creation of the view. */
    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator CREATOR = new ViewPagerSavedStateCreator();
        float offset;

        SavedState(float offset) {
            this.offset = offset;
        }

        public SavedState(Parcel in) {
            offset = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(offset);
        }
    }

    public int mOrientation;
    /** Scroll offset: page n is centred at n * mInterval. */
    public float mOffset;
    /** Distance between the centres of two pages. */
    public float mInterval;
    public boolean mInfinite;
    public OnPageChangeListener onPageChangeListener;
    protected int itemSpace;
    private int itemWidth, itemHeight;

    /**
     * The context and reverseLayout arguments are ignored here, so pages are never laid out in
     * reverse, unlike the library's manager, which honours reverseLayout.
     */
    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setInfinite(boolean infinite) {
        assertNotInLayoutOrScroll(null);
        mInfinite = infinite;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * Fixed at false in this stub; the library returns the reverseLayout flag given to the
     * constructor.
     */
    public boolean getReverseLayout() {
        return false;
    }

    public float getDistanceRatio() {
        return 1f;
    }

    public float getMaxOffset() {
        return mInfinite ? Float.MAX_VALUE : (getItemCount() - 1) * mInterval;
    }

    public float getMinOffset() {
        return mInfinite ? -Float.MAX_VALUE : 0;
    }

    /** Index of the centred page, counted without wrapping in infinite mode. */
    public int getCurrentPositionOffset() {
        return mInterval == 0 ? 0 : Math.round(mOffset / mInterval);
    }

    /** Adapter position of the centred page. */
    public int getCurrentPosition() {
        int count = getItemCount();
        return count == 0 ? 0 : (getCurrentPositionOffset() % count + count) % count;
    }

    public int getOffsetToCenter() {
        return (int) ((getCurrentPositionOffset() * mInterval - mOffset) * getDistanceRatio());
    }

    public int getOffsetToPosition(int position) {
        return (int) ((position * mInterval - mOffset) * getDistanceRatio());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(mOffset);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            mOffset = ((SavedState) state).offset;
            requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        mInterval = (canScrollHorizontally() ? itemWidth : itemHeight) + itemSpace;
        mOffset = Math.max(getMinOffset(), Math.min(getMaxOffset(), mOffset));
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || mInterval <= 0) {
            return;
        }
        int space = canScrollHorizontally() ? getWidth() : getHeight();
        int half = (int) (space / 2 / mInterval) + 2;
        int centre = getCurrentPositionOffset();
        for (int i = centre - half; i <= centre + half; i++) {
            int position = mInfinite ? (i % count + count) % count : i;
            if (position < 0 || position >= count) {
                continue;
            }
            float delta = i * mInterval - mOffset;
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = (getWidth() - itemWidth) / 2 + (canScrollHorizontally() ? (int) delta : 0);
            int top = (getHeight() - itemHeight) / 2 + (canScrollVertically() ? (int) delta : 0);
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
            setItemViewProperty(view, delta);
        }
        recycler.clear();
    }

    /** Hook for subclasses: a page drawn at this distance from the centre. */
    protected void setItemViewProperty(View itemView, float targetOffset) {
    }

    private int scrollBy(int d, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || d == 0) {
            return 0;
        }
        float target = Math.max(getMinOffset(), Math.min(getMaxOffset(), mOffset + d));
        int consumed = (int) (target - mOffset);
        mOffset += consumed;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        mOffset = position * mInterval;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int d = getOffsetToPosition(position);
        recyclerView.smoothScrollBy(canScrollHorizontally() ? d : 0, canScrollVertically() ? d : 0);
    }
}
