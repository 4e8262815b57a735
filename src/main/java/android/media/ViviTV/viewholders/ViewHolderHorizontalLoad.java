/*
 * Base for home rows that hold a horizontal TwoWayView fed by a paged DataListAdapter. Subclasses
 * supply the adapter, empty text, click handling and a prepareAdapter step. On each bind,
 * doBindView creates a new adapter, connects the key, click, focus and load listeners, attaches
 * it, runs prepareAdapter, and loads the first page if the adapter is empty. Focus that lands on
 * the list moves to its first child. A focused item becomes the adapter's selection, and
 * onLoadFinished shows the empty view when no items are loaded.
 */
package android.media.ViviTV.viewholders;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.ViviTV.model.HomeItemInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.DataListAdapter;
import unnamed.HorizontalLoadClickListener;
import unnamed.HorizontalLoadScrollListener;
import unnamed.KeyNavigationListener;

/**
 * Base view holder for a horizontal list that loads its data page by page.
 */
public abstract class ViewHolderHorizontalLoad<VHH extends RecyclerView.ViewHolder , DataType> extends BaseHomeRecyclerViewHolder implements View.OnFocusChangeListener , DataListAdapter.OnItemFocusListener , DataListAdapter.LoadCallback {

    public DataListAdapter<VHH, DataType> adapter;

    /**
     * These listeners are created once per holder and reused; each new adapter receives them in
     * doBindView.
     */
    private DataListAdapter.OnItemKeyListener    adapterListener  = new KeyNavigationListener(this);
    private RecyclerView.OnScrollListener        scrollListener   = new HorizontalLoadScrollListener(this);
    private View.OnClickListener                 clickListener    = new HorizontalLoadClickListener(this);

    private TextView   emptyView;

    public ViewHolderHorizontalLoad(View itemView) {
        super(itemView);
        dataList = ((TwoWayView) itemView.findViewById(R.id.twv_data_list));
        emptyView = ((TextView) itemView.findViewById(R.id.tv_no_data));
        dataList.setOnFocusChangeListener(this);
        dataList.addOnScrollListener(scrollListener);
        // FOCUS_AFTER_DESCENDANTS lets the row take focus itself only when no child view wants it.
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
        // This runs in the base constructor, before subclass fields are set, so an override must
        // return a constant; zero or below keeps the layout's text.
        if (getEmptyTextRes() > 0) {
            emptyView.setText(getEmptyTextRes());
        }
    }

    /**
     * Keeps the receiver registered only while the row is attached, so the broadcast manager does
     * not hold a detached row's holder. Unregistering first keeps one registration on reattach.
     */
    protected final void registerWhileAttached(final BroadcastReceiver receiver, final IntentFilter filter) {
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(v.getContext());
                manager.unregisterReceiver(receiver);
                manager.registerReceiver(receiver, filter);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(receiver);
            }
        });
    }

    private TwoWayView dataList    ;

    @Override
    public boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view == dataList && hasFocus) {
            // pass the focus on to the first child
            if (dataList.getChildCount() == 0) {
                return;
            }
            // getChildAt(0) is the first attached child, which after scrolling may not be adapter
            // position 0.
            dataList.getChildAt(0).requestFocus();
        }
    }

    @Override
    public final void onFocusChanged(View focusedView, boolean hasFocus) {
        // adapter stays null until the first bind.
        if (adapter == null) {
            return;
        }
        if (hasFocus) {
            // get index by view
            int index = dataList.getChildAdapterPosition(focusedView);

            // NO_POSITION means the view has no adapter position in this list, so the selection is
            // left as it was.
            if (index == RecyclerView.NO_POSITION) {
                return;
            }

            adapter.setSelectedPosition(index);
        }
    }

    /**
     * Before the first bind this returns quietly; otherwise it requests a page with true.
     */
    public void reloadData(boolean clearOnLoad) {
        if (adapter == null) {
            return;
        }
        adapter.loadNextPage(true);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public final void onLoadFinished() {
        // Shows the empty view when a load leaves zero items, and hides it otherwise.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void doBindView(HomeItemInfo itemInfo) {
        // A new adapter on each bind drops the previous row's data and restarts paging.
        adapter = createAdapter();
        adapter.loadCallback  = this;
        adapter.keyListener   = adapterListener;
        adapter.clickListener = clickListener;
        adapter.focusListener = this;
        dataList.setAdapter(adapter);
        // Runs after setAdapter and before the empty check, so subclass resets apply to the first
        // load.
        prepareAdapter();
        // An adapter that already has items skips the initial load.
        if (adapter.getItemCount() == 0) {
            adapter.loadNextPage(true);
        }
    }

    public abstract void prepareAdapter();

    public abstract DataListAdapter<VHH, DataType> createAdapter();

    public abstract void onItemClick(int position, DataType data);

    public abstract int getEmptyTextRes();

    public static DataListAdapter getAdapter(ViewHolderHorizontalLoad holderHorizontalLoad) {
        return holderHorizontalLoad.adapter;
    }

    public static void dispatchItemClick(ViewHolderHorizontalLoad holderHorizontalLoad, View view) {
        // The view must be a direct child of a RecyclerView, whose position lookup gives the item
        // index.
        if (holderHorizontalLoad.adapter != null &&  view != null && view.getParent() instanceof RecyclerView) {
            int index = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
            if (index >= 0) {
                Object item = holderHorizontalLoad.adapter.getItem(index);
                // A null item produces no click callback.
                if (item != null) {
                    holderHorizontalLoad.onItemClick(index, item);
                }
            }
        }
    }

    public static TwoWayView getDataList(ViewHolderHorizontalLoad holderHorizontalLoad) {
        return holderHorizontalLoad.dataList;
    }

}
