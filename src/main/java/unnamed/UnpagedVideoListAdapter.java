/*
 * RecyclerView adapter that shows a full list of VideoInfo items, each with a title, a poster, a
 * VIP mark and a source icon. onCreateViewHolder inflates the given layout or a default one, sets
 * the holder as the view's tag and registers this adapter for clicks. handleItemClick is reached
 * from onClick, or from onKey on a select key press. It reads that tag back to report the adapter
 * position and item to itemClickListener. Posters go through the PosterLoader handed to each
 * holder, falling back to ImageLoader when none was set.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.VideoInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

public final class UnpagedVideoListAdapter extends RecyclerView.Adapter implements View
.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    public VideoInfoAdapter.OnVideoInfoClickListener itemClickListener;
    public LabelVideoListAdapter.PosterLoader sourceListener;
    /**
     * -1 means no layout was given, and onCreateViewHolder then uses the default item layout.
     */
    private int layoutResId = -1;
    private Context context;
    private List<VideoInfo> videoInfos;

    /**
     * A null list becomes an empty list; otherwise the given list is kept by reference.
     */
    public UnpagedVideoListAdapter(Context context, List<VideoInfo> videoInfos, int layoutResId) {
        this.context = context;
        if (videoInfos == null) {
            videoInfos = new ArrayList<>();
        }

        this.videoInfos = videoInfos;
        this.layoutResId = layoutResId;
    }

    /**
     * Always returns true, so the event counts as handled even when the view has no holder or no
     * listener is set. NO_POSITION, which RecyclerView reports for a removed item or a pending
     * layout, is not passed on.
     */
    private boolean handleItemClick(View view) {

        VideoInfoViewHolder videoHolder = (view.getTag() instanceof VideoInfoViewHolder)
                ? ((VideoInfoViewHolder) view.getTag()) : null;
        if (videoHolder == null) {
            return true;
        }
        int position = videoHolder.getAdapterPosition();
        if (this.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            this.itemClickListener.doOnVideoInfoClick(position, videoInfos.get(position));
        }
        return true;
    }

    @Override//RecyclerView.Adapter
    public final int getItemCount() {
        if (this.videoInfos == null) {
            return 0;
        }
        return this.videoInfos.size();
    }

    @Override//RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoInfoViewHolder videoViewHolder = (VideoInfoViewHolder) viewHolder;
        VideoInfo videoInfo = this.videoInfos.get(position);
        // A null entry is left unbound, so a recycled view keeps the earlier item's content.
        if (videoInfo != null) {
            videoViewHolder.nameView.setText(videoInfo.getTitle());

            Context context = videoViewHolder.itemView.getContext();


            // The PosterLoader is whatever sourceListener held when this holder was created;
            // changing sourceListener later affects only new holders.
            if (videoViewHolder.clickListener != null) {
                videoViewHolder.clickListener.loadPoster(videoViewHolder.posterView, videoInfo);
            } else {
                ImageLoader.loadImage(videoViewHolder.posterView, videoInfo.img);
            }

            // Only video type 1 shows the VIP mark, and INVISIBLE keeps its space. The source icon
            // shows only for source "y" and otherwise collapses with GONE.
            if (videoInfo.getVideoType() == 1) {
                videoViewHolder.vipMarkView.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.vipMarkView.setVisibility(View.INVISIBLE);
            }

            if ("y".equals(videoInfo.getSource())) {
                videoViewHolder.sourceView.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.sourceView.setVisibility(View.GONE);
            }
        }
    }

    @Override//View.OnClickListener
    public final void onClick(View view) {
        this.handleItemClick(view);
    }

    @Override//RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        int layoutResId = this.layoutResId == -1 ? R.layout.layout_video_list_item_v2 : this.layoutResId;
        // Inflating with a null parent means the root's layout params from the XML are not
        // applied.
        inflate = LayoutInflater.from(this.context).inflate(layoutResId, null);
        VideoInfoViewHolder viewHolder = new VideoInfoViewHolder(inflate, this.sourceListener);
        inflate.setTag(viewHolder);
        inflate.setOnClickListener(this);

        return viewHolder;
    }

    @Override//View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean focused) {

        // Only views carrying a holder animate: gaining focus plays the get-focus animation, and
        // losing focus plays the lose-focus one.
        if (view.getTag() instanceof VideoInfoViewHolder) {
            if (focused) {
                view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim
                        .twowayview_item_anim_get_focus));
            } else {
                view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim
                        .twowayview_item_anim_lose_focus));
            }
        }
    }

    @Override//View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent event) {


        int keyCode = event.getKeyCode();

        //keyCode=23,点击遥控器确定键,keyCode=66,点击键盘enter键
        if (this.itemClickListener != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            // A key is consumed only for a key-down of a select key while a listener is set. All
            // other events return false, so normal key handling continues.
            return this.handleItemClick(view);
        }
        return false;
    }

    /**
     * Holds one row's child views and the PosterLoader captured when the row was created.
     */
    public static final class VideoInfoViewHolder extends RecyclerView.ViewHolder {
        LabelVideoListAdapter.PosterLoader clickListener;
        ImageView posterView;
        TextView nameView;
        ImageView vipMarkView;
        ImageView sourceView;

        public VideoInfoViewHolder(View itemView, LabelVideoListAdapter.PosterLoader listener) {
            super(itemView);
            this.clickListener = listener;
            this.posterView = itemView.findViewById(R.id.iv_video_poster);
            this.nameView = itemView.findViewById(R.id.tv_video_name);
            this.vipMarkView = itemView.findViewById(R.id.tv_vip_mark);
            this.sourceView = itemView.findViewById(R.id.iv_source);
        }
    }
}
