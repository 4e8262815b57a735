/*
 * Base list adapter that keeps one selected position and paints that row with a selected
 * background, every other row with the normal one. Subclasses build rows in createItemView, and
 * getView wraps it to set the background.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendarel.migutv.R;

public abstract class SelectableListAdapter extends BaseAdapter {
    /**
     * 选中的项
     */
    public int selectedPosition = -1;

    /**
     * 填充子项视图
     *
     * @param convertView 可被复用的视图
     * @return 子项视图
     */
    public abstract View createItemView(int position, View convertView);

    /**
     * 选中某一项
     *
     * @param position 位置
     */
    public final void setSelectedPosition(int position) {
        // Out-of-range positions, including negatives, are ignored, so the selection cannot be
        // cleared through this method. The redraw happens only when the value actually changes.
        if (position < 0 || position >= getCount()) {
            return;
        }
        int previousSelection = selectedPosition;
        selectedPosition = position;
        if (selectedPosition != previousSelection) {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = createItemView(position, convertView);
        if (view != null) {
            // Both branches set a background because recycled views keep their last one.
            if (position == selectedPosition) {
                view.setBackgroundResource(R.drawable.selector_bg_live_channel_selected);
            } else {
                view.setBackgroundResource(R.drawable.drawable_category_channel_item_normal);
            }
        }
        return view;
    }
}
