/*
 * Base adapter for a RecyclerView of CellItems. Subclasses create and bind the holders, while this
 * class sets grid spans, routes each click to viewClickListener, and asks loadCallback for another
 * page when binding nears the end. items is the list the caller passed in; addItems and removeItem
 * change it in place and send the matching notify calls.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import org.lucasr.twowayview.widget.TwoWayView;

import java.util.List;

/**
 * Adapter of a TwoWayView cell grid: each CellItem spans its cell width, clicks go to
 * viewClickListener, and binding one of the last items asks loadCallback for more.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<ExtendViewHolder> {

    /** Asked for the next items when the end of the list is bound. */
    public interface LoadCallback {
        void loadMore(BaseItemAdapter adapter);
    }

    public interface OnViewClickListener {
        void onViewClick(View itemView);
    }

    /** Items from the end at which the next page is asked for. */
    private static final int LOAD_AHEAD = 4;

    protected Context context;
    protected TwoWayView twoWayView;
    protected List<CellItem> items;
    public LoadCallback loadCallback;
    public OnViewClickListener viewClickListener;
    /**
     * Set when loadCallback is called, and nothing here clears it. The owner must set it back to
     * false after delivering items, or no further page is requested.
     */
    public boolean isLoadingMore;

    public BaseItemAdapter(Context context, TwoWayView twoWayView, List<CellItem> items) {
        this.context = context;
        this.twoWayView = twoWayView;
        this.items = items;
    }

    protected abstract ExtendViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(ExtendViewHolder holder, int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Spans are set only for a GridLayoutManager; other layout managers keep their own sizing.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    CellItem item = getItem(position);
                    int span = item == null ? 1 : item.getCellCountWidth();
                    // Clamped to the range 1 to spanCount. A 3-cell item in a 2-column grid takes
                    // 2 spans; a missing item or a width of 0 takes 1.
                    return Math.max(1, Math.min(span, grid.getSpanCount()));
                }
            });
        }
    }

    @Override
    public final ExtendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExtendViewHolder holder = onCreateItemViewHolder(parent, viewType);
        // One listener per holder. viewClickListener is read at click time, so it can be set or
        // replaced after the holders exist.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(v);
                }
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(ExtendViewHolder holder, int position) {
        // Stores the holder on its view under twowayview_view_holder, so code that holds only the
        // view can find the holder.
        holder.itemView.setTag(R.id.twowayview_view_holder, holder);
        onBindItemViewHolder(holder, position);
        // With 20 items, binding any of positions 16 to 19 asks for more, and only once while
        // isLoadingMore stays set.
        if (loadCallback != null && !isLoadingMore && position >= getItemCount() - LOAD_AHEAD) {
            isLoadingMore = true;
            loadCallback.loadMore(this);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public CellItem getItem(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < getItemCount() ? items.get(position) : null;
    }

    public void addItems(List<CellItem> newItems) {
        if (newItems == null || newItems.isEmpty()) return;
        int start = items.size();
        items.addAll(newItems);
        // The inserted range starts at the old size: 10 items plus 5 new ones notifies positions
        // 10 to 14. items must be a mutable, non-null list.
        notifyItemRangeInserted(start, newItems.size());
    }

    public void removeItem(int position) {
        if (position < 0 || position >= getItemCount()) return;
        items.remove(position);
        notifyItemRemoved(position);
    }
}
