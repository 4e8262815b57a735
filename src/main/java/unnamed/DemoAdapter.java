/*
 * Sample adapter over a list of CellItem. It inflates the same demo layout for every view type
 * and, for DemoItem entries, shows the item's text followed by its adapter position. The context
 * and items fields are inherited from BaseItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

public final class DemoAdapter extends BaseItemAdapter {

    public DemoAdapter(final Context context, TwoWayView twoWayView, List<CellItem> items) {
        super(context, twoWayView, items);
    }

    @Override
    protected final ExtendViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_demo_recycler_item, parent, false);
        return new DemoViewHolder(view);
    }

    @Override
    protected final void onBindItemViewHolder(ExtendViewHolder holder, int position) {
        CellItem cellItem = items.get(position);
        // Items of other CellItem subclasses are left unbound.
        if (cellItem instanceof DemoItem) {
            DemoViewHolder demoHolder = holder instanceof DemoViewHolder ? (DemoViewHolder) holder : null;
            // For example, a DemoItem with text "A" at position 3 displays "A, 3".
            demoHolder.textView.setText(((DemoItem) cellItem).text + ", " + position);
        }
    }

}
