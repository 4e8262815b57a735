/*
 * Lists one page of VideoSets as TextViews, each labelled with the set's title or, when that is
 * empty, its setName.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoSet;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Set names of one page (20 a page) of the player's episode dialog (variety shows, films). */
final class SetListAdapter extends BaseAdapter {
    private final Context context;
    List<VideoSet> items;

    SetListAdapter(Context context, List<VideoSet> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView still need a non-null list.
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
        // A recycled view is reused only when it is a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        VideoSet set = items.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to setName.
        view.setText(TextUtils.isEmpty(set.title) ? set.setName : set.title);
        return view;
    }
}
