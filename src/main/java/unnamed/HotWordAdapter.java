/*
 * Shows hot search words in an AdapterView, one TextView per row holding HotWordInfo.getValue().
 * Each row is inflated once and then rebound through convertView.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.HotWordInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

public final class HotWordAdapter extends BaseAdapter {

    private Context context;
    private List<HotWordInfo> hotWords;

    public HotWordAdapter(Context context, List<HotWordInfo> hotWords) {
        this.context = context;
        this.hotWords = hotWords;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view never asks getItem or getView for a position.
        if (hotWords == null) {
            return 0;
        }
        return hotWords.size();
    }

    @Override
    public Object getItem(int position) {
        return hotWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root, the inflater does not apply the item root's own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_hot_word_list_item, null);
        }
        HotWordInfo word = hotWords.get(position);

        TextView hotWordText = (TextView) convertView.findViewById(R.id.tv_word_layout_hot_word_list_item);
        hotWordText.setText(word.getValue());

        return convertView;
    }
}
