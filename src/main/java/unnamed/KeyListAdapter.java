/*
 * Binds title and subtitle pairs into rows and turns both clicks and select-key presses into
 * AdapterView.OnItemClickListener calls. getView tags each row with its position, and
 * dispatchItemClick reads that tag back and passes the row's parent AdapterView to the listener.
 * Subclasses can swap the row layout through getItemLayoutId and decorate a bound row through
 * onItemViewBound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * @ClassName KeyListAdapter
 * @Description The general list adapter with text title and subtitle, reacting to clicks and OK keys.
 */
public class KeyListAdapter extends BaseAdapter
        implements View.OnClickListener, View.OnKeyListener {

    private Context context;
    /**
     * A null list gives a count of zero.
     */
    protected List<TitledItem> items;

    public AdapterView.OnItemClickListener onItemClickListener;

    public KeyListAdapter(Context context, List<TitledItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Any replacement layout must contain views with the ids tv_title and tv_subtitle, which
     * getView looks up on every bind.
     */
    protected int getItemLayoutId() {
        return R.layout.layout_key_list_item;
    }

    protected void onItemViewBound(int position, View view) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(), null);
            // Listeners are attached only when a row is first inflated; recycled rows keep them.
            convertView.setOnClickListener(this);
            convertView.setOnKeyListener(this);
        }
        // The tag is set on every bind, so a recycled view reports the position it now shows.
        convertView.setTag(position);
        TextView titleText = (TextView) convertView.findViewById(R.id.tv_title);
        TextView subtitleText = (TextView) convertView.findViewById(R.id.tv_subtitle);

        TitledItem item = items.get(position);
        // Drawables are cleared before onItemViewBound runs, so a drawable that the hook added for
        // one item does not stay on a recycled row now showing another item.
        titleText.setCompoundDrawables(null, null, null, null);
        titleText.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        subtitleText.setText(TextUtils.isEmpty(item.subtitle) ? "" : item.subtitle);
        onItemViewBound(position, convertView);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }
        dispatchItemClick(v);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A select key press is consumed by returning true; any other key returns false and falls
        // through to default handling.
        if (BroadcastActions.isSelectKeyDown(event)) {
            if (v.getTag() == null) {
                return false;
            }
            dispatchItemClick(v);
            return true;
        }
        return false;
    }

    private void dispatchItemClick(View v) {
        int position = v.getTag() instanceof Integer ? (int) v.getTag() : -1;
        if (position < 0) {
            return;
        }
        // The id passed equals the position, matching getItemId. A row whose parent is not an
        // AdapterView raises no callback.
        if (onItemClickListener != null && v.getParent() instanceof AdapterView) {
            onItemClickListener.onItemClick((AdapterView<?>) v.getParent(), v, position, position);
        }
    }

    public static final class TitledItem {
        public String title;
        public String subtitle;

        public TitledItem() {
        }

        public TitledItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
