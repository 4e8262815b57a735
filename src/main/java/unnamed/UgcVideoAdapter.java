/*
 * Binds UGCVideoListBean.VideoBean entries to RecyclerView rows that show a poster, title and
 * praise count. onBindViewHolder stores each row's bean on its views as tags, and one shared
 * listener of each kind reads those tags when an event arrives. PraiseClickListener sends praise
 * requests through praiseRequester, VideoClickListener and onKey report a chosen video to
 * selectListener, and FocusScaleListener enlarges the focused heart. praiseRequester and
 * selectListener are public fields read only when those events fire.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.UGCVideoListBean;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class UgcVideoAdapter extends RecyclerView.Adapter implements View.OnKeyListener {
    // #region Callbacks
    public interface PraiseRequester {
        /**
         * Implementations receive the video id, the title and a callback; calling the callback's
         * onPraiseSuccess animates the heart and bumps the shown count.
         */
        void requestPraise(final String videoId, final String videoTitle, final UgcVideoAdapter.PraiseCallback callback);
    }

    public interface PraiseCallback {
        void onPraiseSuccess();
    }

    public interface VideoSelectListener {
        /**
         * Called with the bean bound to the clicked poster, or to the poster wrapper that received
         * the select key.
         */
        void onVideoSelected(final UGCVideoListBean.VideoBean video);
    }
    // #endregion

    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView posterView;
        TextView titleView;
        TextView praiseCountView;
        ImageView heartView;
        LinearLayout posterWrapper;
        private RelativeLayout topLayout;

        /**
         * Looks up every view once per holder, so binds only set content.
         */
        public VideoViewHolder(View view) {
            super(view);
            topLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
            posterView = (ImageView) view.findViewById(R.id.iv_pic);
            titleView = (TextView) view.findViewById(R.id.tv_name);
            praiseCountView = (TextView) view.findViewById(R.id.tv_count);
            heartView = (ImageView) view.findViewById(R.id.iv_heart);
            posterWrapper = (LinearLayout) view.findViewById(R.id.ll_poster_wrapper);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder vh = (VideoViewHolder) holder;
        UGCVideoListBean.VideoBean bean = videos.get(position);
        vh.titleView.setText(bean.getTitle());
        vh.praiseCountView.setText(bean.getPraiseCount());
        // posterView and posterWrapper carry the bean as their plain tag for VideoClickListener
        // and onKey. The heart uses keyed tags because it must carry both the bean and the holder
        // for PraiseClickListener.
        vh.posterView.setTag(bean);
        vh.posterWrapper.setTag(bean);
        vh.heartView.setTag(R.id.tag_bean, bean);
        vh.heartView.setTag(R.id.tag_holder, vh);

        RequestCreator ps;
        // A null or empty URL shows the default banner; otherwise the same banner is shown as a
        // placeholder while the poster loads.
        if (TextUtils.isEmpty(bean.getUrl())) {
            ps = Picasso.with(context).load(R.drawable.ic_banner_default);
        } else {
            ps = Picasso.with(context).load(bean.getUrl()).placeholder(R.drawable.ic_banner_default);
        }
        ps.into(vh.posterView, null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_ugc_video, null);
        final VideoViewHolder holder = new VideoViewHolder(view);
        // Each listener is a single shared instance that tells rows apart only by the tags set in
        // onBindViewHolder.
        holder.heartView.setOnClickListener(praiseClickListener);
        holder.posterView.setOnClickListener(selectClickListener);
        holder.heartView.setOnFocusChangeListener(focusListener);
        // The wrapper gets the key handler, so select keys are handled there, separately from the
        // poster's click listener.
        holder.posterWrapper.setOnKeyListener(this);
        return holder;
    }

    public PraiseRequester praiseRequester = null;
    public VideoSelectListener selectListener = null;

    private List<UGCVideoListBean.VideoBean> videos;
    private Context context = null;

    public UgcVideoAdapter(final Context context, final List<UGCVideoListBean.VideoBean> videos) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public final boolean onKey(View v, final int keyCode, final KeyEvent event) {
        // Only select-key presses on the poster wrapper are consumed; other keys and views return
        // false so normal focus movement continues.
        if (BroadcastActions.isSelectKeyDown(event)) {
            if (v.getId() == R.id.ll_poster_wrapper) {
                UGCVideoListBean.VideoBean bean = null;
                if (v.getTag() instanceof UGCVideoListBean.VideoBean) {
                    bean = (UGCVideoListBean.VideoBean) v.getTag();
                }
                // A wrapper that is not yet bound, or is tagged with something else, is left to
                // default handling.
                if (bean == null) {
                    return false;
                }
                selectListener.onVideoSelected(bean);
                return true;
            }
        }

        return false;
    }

    private View.OnFocusChangeListener focusListener = new FocusScaleListener(this);
    private View.OnClickListener selectClickListener = new VideoClickListener(this);
    private View.OnClickListener praiseClickListener = new PraiseClickListener(this);
}
