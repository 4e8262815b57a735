package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Focuses the first video in the first row, returning quietly if a row or its videos are not laid
 * out yet.
 */
public final class FocusFirstVideoRunnable
        implements Runnable
{
    private LabelListActivity activity;

    public FocusFirstVideoRunnable(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (LabelListActivity.getListView(activity).getChildCount() == 0) {
            return;
        }
        View localView1 = LabelListActivity.getListView(activity).getChildAt(0);
        if (!(localView1 instanceof ViewGroup)) {
            return;
        }
        // A ViewGroup row is assumed to contain two_way_view_videos; if not, this is null.
        TwoWayView localTwoWayView = (TwoWayView)localView1.findViewById(R.id.two_way_view_videos);
        if ((localTwoWayView.getAdapter() == null) || (localTwoWayView.getChildCount() == 0)) {
            return;
        }
        View localView2 = localTwoWayView.getChildAt(0);
        localView2.requestFocus();
    }
}
