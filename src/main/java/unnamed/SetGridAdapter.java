/*
 * Shows each item of one page as a centred TextView holding its absolute episode number, computed
 * from the page index and the position within the page. The VideoSet contents themselves are not
 * displayed.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Episode numbers of one page (30 a page) of the player's episode dialog. */
final class SetGridAdapter extends BaseAdapter {
    private final Context context;
    List<VideoSet> items;
    int groupIndex;

    SetGridAdapter(Context context, List<VideoSet> items, int groupIndex) {
        this.context = context;
        this.items = items;
        this.groupIndex = groupIndex;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem would still fail on a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; otherwise it creates a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Assumes 30 items per page: groupIndex 2 and position 4 show 65.
        view.setText(String.valueOf(groupIndex * 30 + position + 1));
        return view;
    }
}
