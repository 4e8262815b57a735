/*
 * RecyclerView adapter that lists a video's episodes, one text label each. With htmlTitles off,
 * each label is the episode_seq_num format filled with the set name; with it on, the set title is
 * parsed as HTML in a different layout. onCreateViewHolder sets each holder as its view's tag and
 * registers this adapter for clicks and focus. Clicks then pass the holder to listener. Holders
 * keep the layout chosen when they were created, even if htmlTitles changes later.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoSet;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;
import java.util.Locale;

public final class VideoSetAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnKeyListener {

    public ItemClickedListener<EpisodeViewHolder> listener;
    public boolean htmlTitles = false;
    /**
     * Static, so the format is loaded once, from the first bound view's resources, and then shared
     * by every instance.
     */
    private static String episodeSeqNumFormat;
    private Context context;
    private View focusedView;
    private List<VideoSet> videoSets;

    /**
     * The list is kept by reference and may be null, in which case getItemCount reports zero.
     */
    public VideoSetAdapter(Context context, List<VideoSet> videoSets) {
        this.context = context;
        this.videoSets = videoSets;
    }

    @Override//RecyclerView.Adapter
    public final int getItemCount() {
        if (videoSets == null) {
            return 0;
        }
        return videoSets.size();
    }

    @Override//RecyclerView.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override//RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        VideoSet videoSet = this.videoSets.get(position);

        if (this.htmlTitles) {
            String setName = videoSet.title;
            episodeViewHolder.setNameView.setText(Html.fromHtml(setName));
        } else {
            if (episodeSeqNumFormat == null) {
                episodeSeqNumFormat = episodeViewHolder.itemView.getContext().getResources()
                        .getString(R.string.episode_seq_num);
            }
            // Locale.CHINA fixes how numbers and other locale-sensitive values are formatted,
            // whatever the device locale is.
            String episodeSeqNum = String.format(Locale.CHINA, episodeSeqNumFormat, videoSet.setName);
            episodeViewHolder.setNameView.setText(episodeSeqNum);
        }
    }

    @Override//View.OnClickListener
    public final void onClick(View view) {
        // Only views tagged with an EpisodeViewHolder report clicks, and nothing happens while
        // listener is null.
        if (this.listener != null && view.getTag() instanceof EpisodeViewHolder) {
            EpisodeViewHolder videoSetHolder = (EpisodeViewHolder) view.getTag();
            this.listener.handleItemClicked(videoSetHolder);
        }
    }

    @Override//RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View inflate;
        // The layout is chosen from htmlTitles when the holder is created, to match the text that
        // onBindViewHolder writes later.
        if (this.htmlTitles) {
            inflate = LayoutInflater.from(this.context)
                    .inflate(R.layout.layout_video_episode_item_v3, null);
        } else {
            inflate = LayoutInflater.from(this.context)
                    .inflate(R.layout.layout_video_episode_item_v2, null);
        }

        EpisodeViewHolder episodeHolder = new EpisodeViewHolder(inflate);
        inflate.setTag(episodeHolder);
        inflate.setOnClickListener(this);
        inflate.setOnFocusChangeListener(this);
        return episodeHolder;
    }

    @Override//View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean focused) {
        // Remembers the last episode view that gained focus; losing focus leaves the stored view
        // unchanged.
        if (focused && view.getTag() instanceof EpisodeViewHolder) {
            this.focusedView = view;

        }
    }

    @Override//View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // A select-key press is passed to the listener but still returns false, so the view's own
        // key handling runs as well.
        if (this.listener != null && event.getAction() == KeyEvent.ACTION_DOWN && BroadcastActions.isSelectKeyCode(keyCode)
                && view.getTag() instanceof EpisodeViewHolder) {
            EpisodeViewHolder videoSetHolder = (EpisodeViewHolder) view.getTag();
            this.listener.handleItemClicked(videoSetHolder);
        }
        return false;
    }

    /**
     * Holds the episode label view.
     */
    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        TextView setNameView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            this.setNameView = itemView.findViewById(R.id.tv_set_name_layout_video_episode_item);

        }
    }
}
