/*
 * RecyclerView adapter for a row of videos played in sequence, each showing a title, a wide image
 * and, by layoutType, a duration or a wave animation. onBindViewHolder sets each row's resting
 * look and attaches a new PlaybackFocusListener and PlaybackClickListener for that row's position.
 * Those listeners write back into focused and focusedIndex and forward events to the public
 * focusListener and clickListener. layoutType and both listeners are public fields the caller sets
 * before rows are bound.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.LookVideoBean;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zendarel.migutv.R;

import java.util.List;

public final class ContinuousPlaybackAdapter extends RecyclerView.Adapter {
    private List<LookVideoBean.VideoBean> videos;
    private Context context;

    public ContinuousPlaybackAdapter(Context context, List<LookVideoBean.VideoBean> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public OnItemClickListener clickListener;

    public OnItemFocusListener focusListener;

    // 当前高亮的序号
    public int focusedIndex = 0;

    /**
     * True while a row holds focus; PlaybackFocusListener sets and clears it. focusedIndex keeps
     * the last focused or clicked position even after focus leaves.
     */
    public boolean focused = false;

    /**
     * 样式类型，<br>
     * 1：隐藏图片区域，聚焦时显示波动效果<br>
     * 2：显示时长，聚焦时以波动效果替换时长<br>
     */
    public int layoutType = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PlaybackViewHolder vh = (PlaybackViewHolder) holder;
        final LookVideoBean.VideoBean video = videos.get(position);
        // Titles may carry HTML markup, which Html.fromHtml renders; an empty title skips the
        // setText.
        if (!TextUtils.isEmpty(video.title)) {
            vh.title.setText(Html.fromHtml(video.title));
        }
        ImageLoader.loadImage(vh.image, video.wideimg);
        // The wave is hidden on every bind because holders are reused. With layoutType 1 it
        // reappears only when PlaybackFocusListener sees focus.
        vh.waveView.setVisibility(View.INVISIBLE);
        if (layoutType == 1) {
            vh.imageContainer.setVisibility(View.GONE);
        } else if (layoutType == 2) {
            vh.imageContainer.setVisibility(View.VISIBLE);
            // A duration of zero or below leaves the time text unchanged, yet the view is still
            // made visible below.
            if (video.duration > 0) {
                vh.timeText.setText(DateUtils.formatDuration(video.duration));
            }
            vh.timeText.setVisibility(View.VISIBLE);
            vh.waveViewV2.setVisibility(View.GONE);
        }
        // New listeners capture this bind's position and video, so a reused holder reports its
        // current item rather than an earlier one.
        vh.itemView.setOnFocusChangeListener(new PlaybackFocusListener(this, vh, position, video));
        vh.itemView.setOnClickListener(new PlaybackClickListener(this, position, video));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaybackViewHolder(LayoutInflater.from(context).inflate(R.layout.item_continuous_playback, parent, false));
    }

    public interface OnItemFocusListener {
        void onItemFocus(LookVideoBean.VideoBean bean, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(LookVideoBean.VideoBean bean, int position);
    }

    public final class PlaybackViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public RelativeLayout imageContainer;
        public TextView timeText;
        public SpinKitView waveView;
        public SpinKitView waveViewV2;

        public PlaybackViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            imageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_iv);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            waveView = (SpinKitView) itemView.findViewById(R.id.iv_wave);
            waveViewV2 = (SpinKitView) itemView.findViewById(R.id.iv_wave_v2);
        }
    }
}
