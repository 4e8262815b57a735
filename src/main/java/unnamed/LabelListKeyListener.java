/*
 * Handles D-pad and select keys for items inside the horizontal TwoWayView rows of the label list.
 * Pressing right on the rightmost visible item asks the row's adapter for its next page. Up or
 * down moves focus to the same visible column in the neighbouring row, updates both rows'
 * selection state and smooth-scrolls the outer list to bring that row into view. Select keys
 * dispatch an item click. Up and down are reported as handled even when no move happens, so the
 * default focus search never runs for them.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.view.KeyEvent;
import android.view.View;

import com.zendarel.migutv.R;

import org.lucasr.twowayview.widget.TwoWayView;

public final class LabelListKeyListener implements DataListAdapter.OnItemKeyListener {
    private LabelListActivity.LabelAdapter owner;

    public LabelListKeyListener(LabelListActivity.LabelAdapter ownerActivity) {
        this.owner = ownerActivity;
    }

    @Override
    public final boolean handleKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean isHandled = false;
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Right is not consumed: paging is triggered but isHandled stays false, so normal
            // focus movement still takes place.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (view != null) {
                    TwoWayView twoWayView = null;
                    if (view.getParent() instanceof TwoWayView) {
                        twoWayView = (TwoWayView) view.getParent();
                    }
                    // Paging only starts when the focused item sits at the right edge of its row.
                    if ((twoWayView != null) && (ViewUtils.isAtRight(twoWayView, view))) {
                        LabelVideoListAdapter labelVideoListAdapter = null;
                        if ((twoWayView.getAdapter() instanceof LabelVideoListAdapter)) {
                            labelVideoListAdapter = (LabelVideoListAdapter) twoWayView.getAdapter();
                        }
                        if (labelVideoListAdapter != null) {
                            labelVideoListAdapter.loadNextPage();
                        }
                    }
                }
            }
            if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN) || (keyCode == KeyEvent.KEYCODE_DPAD_UP)) {
                if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
                    TwoWayView twoWayView = null;
                    if (view.getParent() instanceof TwoWayView) {
                        twoWayView = (TwoWayView) view.getParent();
                    }
                    if (twoWayView != null) {
                        View view_at_list = null;
                        if ((twoWayView.getParent() instanceof View)) {
                            view_at_list = (View) twoWayView.getParent();
                        }
                        if (view_at_list != null) {
                            // The row's position in the outer list is found from the TwoWayView's
                            // parent container; -1 means that container is not one of the list's
                            // items, and nothing happens.
                            int position = LabelListActivity.getListView(owner.getActivity()).getPositionForView(view_at_list);
                            if (position != -1) {
                                // Up from row 3 targets row 2 and down targets row 4; the bounds
                                // check below drops moves past the first or last row.
                                int newPosition = keyCode == KeyEvent.KEYCODE_DPAD_UP ? position - 1 : position + 1;
                                if ((newPosition >= 0) && (newPosition < LabelListActivity.getListView(owner.getActivity()).getCount())) {
                                    // getChildAt takes an index among visible children, so the
                                    // target position is offset by the first visible position; a
                                    // row scrolled out of view yields null and nothing happens.
                                    View newViewAtList = LabelListActivity.getListView(owner.getActivity()).getChildAt(newPosition - LabelListActivity.getListView(owner.getActivity()).getFirstVisiblePosition());
                                    if (newViewAtList != null) {
                                        TwoWayView newTwoWayView = (TwoWayView) newViewAtList.findViewById(R.id.two_way_view_videos);
                                        if ((twoWayView.getChildCount() != 0) && (newTwoWayView.getChildCount() != 0)) {
                                            // selectedPositionJ is the focused item's column among
                                            // visible children. With first visible 5 and adapter
                                            // position 7, it is 2. targetChildIndex maps that
                                            // column to an adapter position in the new row: if
                                            // that row's first visible is 3, the target is 5.
                                            int selectedPositionI = twoWayView.getFirstVisiblePosition();
                                            int selectedPositionJ = twoWayView.getChildAdapterPosition(view) - selectedPositionI;
                                            int targetChildIndex = newTwoWayView.getFirstVisiblePosition() + selectedPositionJ;
                                            // Focus and selection only move when the new row shows
                                            // that column; otherwise the scrolling below still
                                            // runs.
                                            if ((selectedPositionJ >= 0) && (selectedPositionJ < newTwoWayView.getChildCount())) {
                                                // Focus is requested 150 ms later, after the list
                                                // has had time to settle. The column index is passed
                                                // rather than the adapter position because
                                                // getChildAt works on visible children.
                                                LabelListActivity.getListView(owner.getActivity()).postDelayed(new FocusChildRunnable(this, newTwoWayView, selectedPositionJ), 150L);
                                                DataSource firstDataSource = null;
                                                if ((twoWayView.getAdapter() instanceof DataSource)) {
                                                    firstDataSource = (DataSource) twoWayView.getAdapter();
                                                }
                                                if (firstDataSource != null) {
                                                    // Clearing the old row before selecting in the new
                                                    // one leaves a single highlighted row.
                                                    firstDataSource.clearSelection();
                                                }
                                                DataSource secondDataSource = null;
                                                if ((newTwoWayView.getAdapter() instanceof DataSource)) {
                                                    secondDataSource = (DataSource) newTwoWayView.getAdapter();
                                                }
                                                if (secondDataSource != null) {
                                                    secondDataSource.selectPosition(targetChildIndex);
                                                }
                                            }
                                            // Fills the padding rect with the new row's on-screen
                                            // rectangle, then shifts it by the list's top-left
                                            // corner so it is relative to the list; both rects
                                            // come from LabelListActivity and are overwritten on
                                            // every press.
                                            newViewAtList.getGlobalVisibleRect(LabelListActivity.getPaddingRect(owner));
                                            LabelListActivity.getListView(owner.getActivity()).getGlobalVisibleRect(LabelListActivity.getMarginRect(owner));
                                            LabelListActivity.getPaddingRect(owner).offset(-LabelListActivity.getMarginRect(owner).left, -LabelListActivity.getMarginRect(owner).top);
                                            // Falls back to the measured height when the list has
                                            // not been laid out yet and reports a height of 0.
                                            int headerHeight = LabelListActivity.getListView(owner.getActivity()).getHeight() > 0 ? LabelListActivity.getListView(owner.getActivity()).getHeight() : LabelListActivity.getListView(owner.getActivity()).getMeasuredHeight();
                                            int selectedPositionK = newViewAtList.getBottom();
                                            int scrollBy = 0;
                                            boolean requireScroll = false;
                                            // A row whose bottom reaches past the list's height
                                            // scrolls down by the overflow plus half the spare
                                            // space, which centres it. With height 600, bottom 700
                                            // and row height 200, the scroll is 100 + 200 = 300.
                                            if (selectedPositionK >= headerHeight) {
                                                requireScroll = true;
                                                scrollBy = selectedPositionK - headerHeight;
                                                scrollBy += (headerHeight - newViewAtList.getMeasuredHeight()) / 2;
                                            } else if (newViewAtList.getTop() < 0) {
                                                requireScroll = true;
                                                scrollBy = Math.abs(newViewAtList.getTop());
                                                scrollBy += (headerHeight - newViewAtList.getMeasuredHeight()) / 2;
                                                scrollBy = -scrollBy;
                                            }
                                            if (requireScroll) {
                                                LabelListActivity.getListView(owner.getActivity()).smoothScrollBy(scrollBy, 150);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Set for every up or down press, whether or not focus actually moved.
                isHandled = true;
            } else if (BroadcastActions.isSelectKeyCode(keyCode)) {
                LabelListActivity.dispatchItemClick(owner, view);
                isHandled = true;
            }
        }
        return isHandled;
    }
}
