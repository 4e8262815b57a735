/*
 * Binds a list of video beans to RecyclerView rows showing title and image. As focus moves, each
 * row writes the public focusedIndex and focused fields, so the activity can read which row is
 * current. A click also records the row and asks the activity to play that index.
 */
package unnamed;

import android.media.ViviTV.activity.ContinuousPlaybackActivity;
import android.media.ViviTV.model.VideoResultBean;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.List;

/**
 * The continuous-play list (getContinuitys): one row per video; focus marks the row, a click plays it.
 */
public final class ContinuityAdapter extends RecyclerView.Adapter<ContinuityAdapter.RowHolder> {
    private final ContinuousPlaybackActivity activity;
    private final List<VideoResultBean.VideoBean> videos;
    /** The focused (or last clicked) row, and whether a row has the focus. */
    public int focusedIndex;
    public boolean focused;

    public ContinuityAdapter(ContinuousPlaybackActivity activity, List<VideoResultBean.VideoBean> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_continuous_playback, parent, false));
    }

    @Override
    public void onBindViewHolder(final RowHolder holder, int position) {
        VideoResultBean.VideoBean video = videos.get(position);
        holder.title.setText(video.getMovieName());
        ImageLoader.loadImage(holder.image, video.getImageUrl());
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Set on every focus change of any row, so the latest event wins: a loss clears it
                // and a gain sets it.
                focused = hasFocus;
                if (hasFocus) {
                    // The position is read at event time instead of using the bound position, so
                    // it stays right after items shift. It can be RecyclerView.NO_POSITION (-1)
                    // while a layout is pending.
                    focusedIndex = holder.getAdapterPosition();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusedIndex = holder.getAdapterPosition();
                activity.playIndex(focusedIndex);
            }
        });
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        RowHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
