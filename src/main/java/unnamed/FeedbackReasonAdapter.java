/*
 * Base RecyclerView adapter for feedback reasons: subclasses build the holder, bind each item and
 * style focus changes. Every row is inflated here with this adapter as its click, key and focus
 * listener, and carries its holder as its tag. A click, or DPAD center or Enter, finds the item
 * through that tag and the holder's adapter position and passes it to listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import java.util.List;

public abstract class FeedbackReasonAdapter<T extends RecyclerView.ViewHolder, RvItemType> extends RecyclerView.Adapter<T>
        implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
    // 具体数据
    private List<RvItemType> items;
    // 上下文
    protected Context context;
    // 监听回调
    public OnItemSelectedListener listener;

    public FeedbackReasonAdapter(Context context, List<RvItemType> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 创建初始视图句柄
     *
     * @param convertView 转换视图
     * @return 视图句柄
     */
    protected abstract T createViewHolder(View convertView);

    /**
     * 绑定视图数据
     *
     * @param holder
     * @param position 位置
     * @param bean     数据
     */
    protected abstract void bindItem(T holder, int position, RvItemType bean);

    /**
     * 应用焦点状态
     *
     * @param view       视图
     * @param focusState 焦点状态
     */
    protected abstract void applyFocusState(View view, boolean focusState);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(T holder, int position) {
        bindItem(holder, position, items.get(position));
    }

    @Override
    public void onClick(View v) {
        // 取出句柄和位置
        T holder = (T) v.getTag();
        int pos = holder.getAdapterPosition();
        // As in onKey, a click without a listener does nothing; so does one before the position
        // is known.
        if (listener == null || pos == RecyclerView.NO_POSITION) {
            return;
        }
        RvItemType bean = items.get(pos);
        listener.onItemSelected(bean);
    }

    @Override
    public final T onCreateViewHolder(ViewGroup parent, int viewType) {
        // 填充视图
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item, null);
        // One adapter instance serves every row; the tag set below is how these callbacks learn
        // which row fired.
        convertView.setOnKeyListener(this);
        convertView.setOnClickListener(this);
        convertView.setOnFocusChangeListener(this);
        // 创建句柄
        T holder = createViewHolder(convertView);
        // 记录在视图上
        convertView.setTag(holder);
        return holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 将焦点状态传递给子类
        applyFocusState(v, hasFocus);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int code = event.getKeyCode();
        // Only the key-down of DPAD center or Enter selects, and only when a listener is set. It
        // returns true to consume the key; all other keys return false and keep their normal
        // handling.
        if (listener != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)) {
            // 取出句柄和位置
            T holder = (T) v.getTag();
            int pos = holder.getAdapterPosition();
            RvItemType bean = items.get(pos);
            listener.onItemSelected(bean);
            return true;
        }
        return false;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Object bean);
    }
}
