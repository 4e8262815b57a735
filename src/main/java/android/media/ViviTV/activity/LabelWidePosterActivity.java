/*
 * Variant of the label list screen that shows wide posters. It swaps in a wide item layout, a
 * shorter row height and itself as the poster loader, which fills each poster through Picasso. A
 * click fetches the video's detail through VideoPlayAuthBiz instead of opening the details screen
 * directly. startWithWidePoster opens it in mode 1 with the given label and ignores a null label.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import unnamed.VideoDetailCallback;
import unnamed.LabelVideoListAdapter;
import unnamed.VideoPlayAuthBiz;
import unnamed.DetailLoadListener;

public class LabelWidePosterActivity extends LabelListActivity
        implements LabelVideoListAdapter.PosterLoader {

    static {
        String simpleName = LabelWidePosterActivity.class.getSimpleName();
    }

    public static final void startWithWidePoster(Context context, VideoLabelInfo videoLabelInfo) {

        if (videoLabelInfo == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, LabelWidePosterActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("videoLabelInfo", videoLabelInfo);
        context.startActivity(intent);
    }

    @Override protected final int getItemLayoutId() {
        return R.layout.layout_label_video_list_item_wide_poster;
    }

    /**
     * A null video is ignored. Otherwise the video id goes to fetchVideoDetail, and the result is
     * handled by DetailLoadListener wrapping a VideoDetailCallback.
     */
    @Override protected final void onItemClick(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        startFunc("videoClick " + videoInfo.getId());
        long viewId = videoInfo.id;
        VideoDetailCallback callback = new VideoDetailCallback(this);
        VideoPlayAuthBiz.fetchVideoDetail(this, viewId, false, "", new DetailLoadListener(this, callback));
        endFunc("videoClick " + videoInfo.getId());
    }


    /**
     * With no wide URL it loads the default banner drawable; otherwise it loads the URL with that
     * drawable as the placeholder. The null callback means neither success nor failure is reported
     * back.
     */
    @Override public final void loadPoster(ImageView poster, VideoInfo videoInfo) {
        (TextUtils.isEmpty(videoInfo.getWidePosterUrl()) ? Picasso.with(this)
                .load(R.drawable.ic_banner_default) : Picasso.with(this).load(videoInfo.getWidePosterUrl()).placeholder(R.drawable.ic_banner_default))
                .into(poster, null);
    }


    /**
     * Rows use the 88dp dimension as their height in place of the parent's 148dp.
     */
    @Override protected final int getItemWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.dimen_88dp_sw_320_dp);
    }

    /**
     * Returning this makes every row adapter call loadPoster above for its posters.
     */
    @Override protected final LabelVideoListAdapter.PosterLoader getPosterCallback() {
        return this;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
