/*
 * Adapts the home page's CellItem list to a TwoWayView by handing view types, holder creation and
 * binding to a HomeRecyclerViewAdapterV2 built over the same list. titleView and focusBorder are
 * public fields set by callers. They are passed to the delegate each time a holder is created, so
 * a change reaches only holders created afterwards.
 */
package android.media.ViviTV.adapters;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.owen.focus.FocusBorder;
import com.zendarel.migutv.adapters.HomeRecyclerViewAdapterV2;

import org.lucasr.twowayview.widget.TwoWayView;

import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.CellItem;
import unnamed.ExtendViewHolder;

/**
 * Home page cells in a TwoWayView. The view types, holders and binding are those of
 * HomeRecyclerViewAdapterV2 (the TvRecyclerView version), which this adapter uses for them.
 */
public class HomeRecyclerViewAdapter extends BaseItemAdapter {

    public View titleView;
    public FocusBorder focusBorder;
    private final HomeRecyclerViewAdapterV2 cells;

    public HomeRecyclerViewAdapter(FragmentActivity activity, TwoWayView twoWayView, List<CellItem> items) {
        super(activity, twoWayView, items);
        // Built with null in place of a view and shares the items list, so changes to the list are
        // seen by both adapters.
        cells = new HomeRecyclerViewAdapterV2(activity, null, items);
    }

    @Override
    public int getItemViewType(int position) {
        return cells.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when items are inserted or moved.
        return position;
    }

    @Override
    protected ExtendViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        cells.setTitleView(titleView);
        cells.setFocusBorder(focusBorder);
        return cells.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(ExtendViewHolder holder, int position) {
        cells.onBindViewHolder(holder, position);
    }
}
