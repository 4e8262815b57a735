/*
 * Adapts the episode sets of a video's first playlist into list rows that show each set's name.
 * SelectableListAdapter.getView adds the selected-row background. The list is taken once at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VideoSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

public final class AlbumListAdapter extends SelectableListAdapter {
    private List<VideoSet> sets;
    private Context context;

    public AlbumListAdapter(Context context, VideoDetailInfo info) {
        this.context = context;
        // Only the first playlist is read. When playlist is null or empty, or its sets are null,
        // the fallback below gives an empty list, so getCount returns 0.
        if (info.playlist != null && info.playlist.size() > 0) {
            sets = info.playlist.get(0).sets;
        }
        if (sets == null) {
            sets = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return sets.size();
    }

    @Override
    public Object getItem(int position) {
        return sets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View createItemView(int position, View convertView) {
        if (convertView == null) {
            // 填充子选项布局
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_album_list_item, null);
        }
        VideoSet videoSet = sets.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name_layout_album_list_item)).setText(videoSet.setName);
        return convertView;
    }
}
