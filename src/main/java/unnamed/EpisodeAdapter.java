/*
 * Presents a list of VideoSet episodes in an AdapterView, one row per episode showing its setName,
 * and reuses a recycled row view when the AdapterView offers one.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

public final class EpisodeAdapter extends BaseAdapter {
    public EpisodeAdapter(final Context context, final List<VideoSet> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public final int getCount() {
        // Unlike the other list adapters here, the constructor keeps a null list as it is, so
        // episodes must be non-null.
        return episodes.size();
    }

    @Override
    public final Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A layout is inflated only when there is no recycled view; a recycled row just gets its
        // title replaced.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_video_episode_item, null);
        }
        VideoSet episode = episodes.get(position);
        final TextView episodeTitle = (TextView) view.findViewById(R.id.tv_set_name_layout_video_episode_item);
        // A layout without the title view still yields a row, only without text.
        if (episodeTitle != null) {
            episodeTitle.setText(episode.setName);
        }
        return view;
    }

    private List<VideoSet> episodes;
    private Context context;
}
