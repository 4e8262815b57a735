/*
 * Backs a RecyclerView with a growing List filled page by page. loadNextPage works out the page
 * number from the current size and starts a PageLoadTask on MainApp.executor; the task runs
 * fetchPage off the main thread, then appends the result on the main thread, or swaps it in when
 * clearOnLoad is set. The loading flag, selectedPosition, items, loadCallback and clearOnLoad are
 * shared state that PageLoadTask reads and writes directly. Every row created here sends its key,
 * focus and click events through this adapter to the optional keyListener, focusListener and
 * clickListener. onBindViewHolder moves focus to the selected row whenever that row is rebound.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 泛型化适配器基类。
 * @param <VHH> ViewHolder类型
 * @param <DataType> 列表数据项类型
 */
public abstract class DataListAdapter<VHH extends RecyclerView.ViewHolder, DataType> extends RecyclerView.Adapter<VHH> implements View.OnFocusChangeListener, View.OnKeyListener, DataSource {

    // #region Callback interfaces
    /**
     * 加载回调接口。
     */
    public interface LoadCallback {
        /**
         * 是否可以加载。
         * @return true则继续加载
         */
        boolean canLoad();
        /**
         * 加载完成。
         */
        void onLoadFinished();
    }

    /**
     * 条目焦点变化监听接口。
     */
    public interface OnItemFocusListener {
        /**
         * 条目焦点改变。
         * @param view 焦点变化的条目。同条目布局中的rootView
         * @param hasFocus 是否获得焦点
         */
        void onFocusChanged(View view, boolean hasFocus);
    }

    /**
     * 条目按键监听接口。
     */
    public interface OnItemKeyListener {
        /**
         * 处理条目上的按键。
         * @param view ViewHolder对应的rootView
         * @param keyCode 按键键值
         * @param event 按键事件
         * @return true则表示已处理
         */
        boolean handleKey(View view, int keyCode, KeyEvent event);
    }
    // #endregion

    // #region Members
    /** 清除选中位置 */
    @Override
    public final void clearSelection() {
        // Only resets the index and notifies no row, so rows already drawn are not redrawn until
        // something else rebinds them.
        selectedPosition = -1;
    }

    /**
     * 选择某个位置的数据项。
     * @param position list的索引位置
     */
    @Override
    public final void selectPosition(final int position) {
        // Out-of-range positions are ignored. The old row and the new row are both notified so
        // onBindViewHolder runs for each and can move focus; e.g. selecting 5 while 2 is selected
        // rebinds rows 2 and 5.
        if (position >= 0 && position < getItemCount()) {
            if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
                notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * 绑定ViewHolder。子类通过覆写此方法来绑定UI与数据。
     * @param holder Adapter管理的ViewHolder
     * @param position 数据项在list的索引位置
     */
    public abstract void bindHolder(VHH holder, int position);

    /**
     * 加载下一页数据。
     * @param refresh true则加载第一页数据，false则加载下一页
     */
    public final void loadNextPage(final boolean refresh) {
        // A second call while a page is in flight is dropped; PageLoadTask clears the flag when
        // the load finishes or is cancelled.
        if (loading) {
            return;
        }

        // Pages are 1-based. With pageSize 24, 48 items give page 48/24+1 = 3, and 50 items also
        // give 3 because the division truncates. refresh only picks page 1; whether old items are
        // removed depends on clearOnLoad, not on refresh.
        int pageIndex = 1;

        if (!refresh && items != null && !items.isEmpty()) {
            pageIndex = items.size() / pageSize + 1;
        }

        // A callback that refuses leaves loading false, so a later call can try again.
        if (loadCallback != null) {
            if (!loadCallback.canLoad()) {
                return;
            }
            loading = true;
        } else {
            loading = true;
        }

        // The task holds this adapter and writes its result into items, so items must be a
        // non-null mutable list by the time the task completes.
        loadTask = new PageLoadTask(this, pageIndex);
        loadTask.executeOnExecutor(MainApp.executor);
    }

    /**
     * 通过子类提供ViewHolder对应的布局XML资源ID。
     * @return 布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * Must return an instance of VHH, since onCreateViewHolder casts the result to it.
     */
    public abstract RecyclerView.ViewHolder createHolder(View view);
    // #endregion

    // #region Data source
    public final DataType getItem(int pos) {
        // Returns null for positions outside the list instead of throwing.
        if (pos < 0 || pos >= getItemCount()) {
            return null;
        }

        return items.get(pos);
    }

    /**
     * Unlike selectPosition, this notifies nothing, so the new selection shows only on the next
     * bind.
     */
    public final void setSelectedPosition(final int pos) {
        if (selectedPosition == pos) {
            return;
        }

        selectedPosition = pos;
    }

    public List<DataType> items = null;

    /**
     * Runs on a background thread from PageLoadTask; returning null leaves the list untouched and
     * skips onLoadFinished.
     */
    public abstract List<DataType> fetchPage(final int pageIndex);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    // #endregion

    public DataListAdapter(final Context context, final List<DataType> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VHH holder, int position) {
        DataType item = items.get(position);
        bindHolder(holder, position);
        // The selected row takes focus whenever it is rebound, which is how selectPosition and
        // finished page loads bring focus back to it.
        if (position == selectedPosition && !holder.itemView.hasFocus()) {
            holder.itemView.requestFocus();
        }
    }

    @Override
    public VHH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(getLayoutId(), parent, false);
        // Every row shares this adapter as its key and focus listener and shares the one click
        // forwarder, so listeners assigned later still apply to rows that already exist.
        RecyclerView.ViewHolder holder = createHolder(view);
        holder.itemView.setOnKeyListener(this);
        holder.itemView.setOnFocusChangeListener(this);
        holder.itemView.setOnClickListener(clickForwarder);
        return (VHH) holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusListener != null) {
            focusListener.onFocusChanged(v, hasFocus);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-down events reach keyListener; key-up always returns false so the system
        // handles it.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return keyListener != null && keyListener.handleKey(view, keyCode, event);
        }

        return false;
    }

    public View.OnClickListener clickListener = null;
    /**
     * When true, a finished page replaces the list instead of being appended to it.
     */
    protected boolean clearOnLoad = false;
    public LoadCallback loadCallback = null;
    public DataListAdapter.OnItemKeyListener keyListener;
    public DataListAdapter.OnItemFocusListener focusListener = null;
    protected Context context;
    private AsyncTask<Void, Boolean, List<DataType>> loadTask = null;
    private View.OnClickListener clickForwarder = new ItemClickForwarder(this);

    /**
     * 当前选中的条目。分页加载数据后会重新选中该位置。
     */
    int selectedPosition = -1;

    /**
     * Package-private so PageLoadTask can clear it; it stays true from the start of a load until
     * its result or its cancellation is handled.
     */
    boolean loading = false;

    /**
     * Used only to derive the next page index from the item count; fetchPage receives just that
     * index.
     */
    protected int pageSize = 24;
}
