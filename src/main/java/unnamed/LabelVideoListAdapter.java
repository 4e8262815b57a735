/*
 * Shows the videos of one VideoLabelInfo in a RecyclerView and grows the list a page at a time
 * through LoadVideoListTask. The adapter and the task share videos, videoList, label and loading.
 * loadNextPage sets loading and starts the task. When the task completes or is cancelled it clears
 * loading; on completion it also appends the page and moves the selection. The selection is kept
 * in focusedPosition and becomes view focus when that row binds.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.media.ViviTV.model.VideoList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * 按标签分页加载视频的列表适配器
 */
public final class LabelVideoListAdapter extends RecyclerView.Adapter
        implements View.OnFocusChangeListener, View.OnKeyListener, DataSource {

    /**
     * 自定义海报加载器，负责将图片加载到海报控件
     */
    public interface PosterLoader {
        void loadPoster(ImageView poster, VideoInfo video);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captured when the holder is created, so a later change to the adapter's posterLoader
         * only affects holders created afterwards.
         */
        PosterLoader posterLoader;

        public VideoViewHolder(View itemView, PosterLoader posterLoader) {
            super(itemView);

            this.posterLoader = posterLoader;
        }
    }

    Context context;
    /**
     * Must be a mutable list once pages load, because LoadVideoListTask appends to it with addAll.
     */
    public List<VideoInfo> videos;
    public VideoLabelInfo label;
    public PosterLoader posterLoader;
    /**
     * The last page response, written by LoadVideoListTask on its background thread. Its maxpage
     * caps later loads.
     */
    VideoList videoList;

    private int focusedPosition = RecyclerView.NO_POSITION;

    public LoadingCallback loadingListener;
    /**
     * True while a page request is running; it blocks another loadNextPage until the task finishes
     * or is cancelled.
     */
    boolean loading = false;

    private View.OnClickListener internalClickListener = new DelegatingClickListener(this);
    public View.OnClickListener itemClickListener;

    public DataListAdapter.OnItemKeyListener keyListener;
    public FocusChangeListener focusChangeListener;

    private int itemLayoutRes = -1;

    public LabelVideoListAdapter(Context context, List<VideoInfo> videos, int itemLayoutRes) {
        this.context = context;
        this.videos = videos;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void selectPosition(int position) {
        // Positions out of range, including -1, are ignored and leave the selection as it is.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Both the old and the new row are rebound so onBindViewHolder can move focus: going from
        // 3 to 7 rebinds rows 3 and 7, and row 7 requests focus.
        if (focusedPosition >= 0 && focusedPosition < getItemCount()) {
            notifyItemChanged(focusedPosition);
        }
        focusedPosition = position;
        if (focusedPosition >= 0 && focusedPosition < getItemCount()) {
            notifyItemChanged(focusedPosition);
        }
    }

    @Override
    public void clearSelection() {
        // Only forgets the position; no row is rebound, so view focus stays where it is.
        focusedPosition = RecyclerView.NO_POSITION;
    }

    public void loadNextPage() {
        if (loading || label == null) {
            return;
        }
        // The page number comes from how many videos are held: none gives 1, and 48 with PAGE_SIZE
        // 24 gives 48 / 24 + 1 = 3; a size that is not a multiple uses the quotient plus 2.
        int page = 1;
        if (videos != null && !videos.isEmpty()) {
            if (videos.size() % LoadVideoListTask.PAGE_SIZE == 0) {
                page = videos.size() / LoadVideoListTask.PAGE_SIZE + 1;
            } else {
                page = videos.size() / LoadVideoListTask.PAGE_SIZE + 2;
            }
        }
        // Before the first response, videoList is null and no upper bound applies.
        if (videoList != null && page > videoList.maxpage) {
            return;
        }
        loading = true;
        if (loadingListener != null) {
            loadingListener.onLoadStarted();
        }
        new LoadVideoListTask(this, page).executeOnExecutor(MainApp.executor);
    }

    @Override
    public int getItemCount() {
        if (videos == null) {
            return 0;
        }
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        VideoInfo video = videos.get(position);
        ImageView posterImg = (ImageView) videoViewHolder.itemView.findViewById(R.id.poster);
        TextView titleText = (TextView) videoViewHolder.itemView.findViewById(R.id.title);
        videoViewHolder.itemView.findViewById(R.id.grade);
        View vipMark = videoViewHolder.itemView.findViewById(R.id.vip_mark);
        View sourceMark = videoViewHolder.itemView.findViewById(R.id.source);

        titleText.setText(video.getTitle());
        // A custom loader replaces Picasso entirely. Without one, an empty img loads the
        // default_film_img drawable instead of a URL.
        if (videoViewHolder.posterLoader != null) {
            videoViewHolder.posterLoader.loadPoster(posterImg, video);
        } else {
            RequestCreator rc;
            if (TextUtils.isEmpty(video.img)) {
                rc = Picasso.with(videoViewHolder.itemView.getContext().getApplicationContext())
                        .load(R.drawable.default_film_img);
            } else {
                rc = Picasso.with(videoViewHolder.itemView.getContext().getApplicationContext())
                        .load(video.img);
            }
            rc.into(posterImg, null);
        }
        // Video type 0 hides the VIP mark and any other type shows it; INVISIBLE keeps its space
        // in the row.
        if (video.getVideoType() == 0) {
            vipMark.setVisibility(View.INVISIBLE);
        } else {
            vipMark.setVisibility(View.VISIBLE);
        }
        // findViewById returns null when a custom item layout has no source view, and then no mark
        // is shown.
        if (sourceMark != null) {
            if (video.isYoutubeSource()) {
                sourceMark.setVisibility(View.VISIBLE);
            } else {
                sourceMark.setVisibility(View.GONE);
            }
        }

        // Focus is moved here because the target row may not have existed when selectPosition
        // was called.
        if (position == focusedPosition) {
            if (!videoViewHolder.itemView.hasFocus()) {
                videoViewHolder.itemView.requestFocus();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutRes == -1 ? R.layout.layout_label_video_list_item : itemLayoutRes, parent, false);

        VideoViewHolder holder = new VideoViewHolder(view, posterLoader);
        holder.itemView.setOnKeyListener(this);
        holder.itemView.setOnFocusChangeListener(this);
        // Clicks are forwarded to the current itemClickListener
        holder.itemView.setOnClickListener(internalClickListener);

        return holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusChangeListener != null) {
            focusChangeListener.onItemFocusChanged(v, hasFocus);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events reach keyListener. Key-ups and unhandled downs return false, so
        // normal focus movement goes on.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyListener != null) {
                if (keyListener.handleKey(v, keyCode, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * loadNextPage calls onLoadStarted. The task then calls onLoadFinished whether or not a page
     * arrived, and calls onItemsAppended only after a non-empty page is added. Cancellation calls
     * none of them.
     */
    public static interface LoadingCallback {
        void onLoadStarted();

        void onLoadFinished();

        void onItemsAppended();
    }

    public static interface FocusChangeListener {
        void onItemFocusChanged(View v, boolean hasFocus);
    }
}
