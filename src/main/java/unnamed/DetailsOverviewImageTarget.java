package unnamed;

import android.util.Log;

import com.zendarel.migutv.VideoDetailsFragment;

public final class DetailsOverviewImageTarget extends ayq {
    private VideoDetailsFragment fragment;
    private afm overviewRow;

    public DetailsOverviewImageTarget(VideoDetailsFragment fragment, int width, int height, afm overviewRow) {
        super(width, height);
        this.fragment = fragment;
        this.overviewRow = overviewRow;
    }

    @Override
    public final void a(Object resource, ayf glideAnimation) {
        // Gives the loaded drawable to the overview row, then calls a(0, b()) on the rows adapter,
        // as the background target does.
        awc drawable = (awc) resource;
        Log.d("VideoDetailsFragment", "details overview card image url ready: " + drawable);
        overviewRow.a(drawable);
        VideoDetailsFragment.getRowsAdapter(fragment).a(0, VideoDetailsFragment.getRowsAdapter(fragment).b());
    }
}
