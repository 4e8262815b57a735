package unnamed;

import android.util.Log;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.zendarel.migutv.VideoDetailsFragment;

public final class DetailsOverviewImageTarget extends SimpleTarget {
    private VideoDetailsFragment fragment;
    private OverviewRow overviewRow;

    public DetailsOverviewImageTarget(VideoDetailsFragment fragment, int width, int height, OverviewRow overviewRow) {
        super(width, height);
        this.fragment = fragment;
        this.overviewRow = overviewRow;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // Gives the loaded drawable to the overview row, then tells the rows adapter that all its rows changed,
        // as the background target does.
        GlideDrawable drawable = (GlideDrawable) resource;
        Log.d("VideoDetailsFragment", "details overview card image url ready: " + drawable);
        overviewRow.setImageDrawable(drawable);
        VideoDetailsFragment.getRowsAdapter(fragment).notifyArrayItemRangeChanged(0, VideoDetailsFragment.getRowsAdapter(fragment).size());
    }
}
