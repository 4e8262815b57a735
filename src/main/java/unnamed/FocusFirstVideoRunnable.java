/*
 * Moves focus to the first video in the first row of the label list. It does nothing if the list
 * has no rows, if the first row is not a ViewGroup, or if that row's TwoWayView has no adapter or
 * no children.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import org.lucasr.twowayview.widget.TwoWayView;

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
        View firstRow = LabelListActivity.getListView(activity).getChildAt(0);
        // Only a ViewGroup row can contain the TwoWayView that is looked up next.
        if (!(firstRow instanceof ViewGroup)) {
            return;
        }
        TwoWayView videoList = (TwoWayView)firstRow.findViewById(R.id.two_way_view_videos);
        // Guards getChildAt(0) against a video list that has no adapter or no child views yet.
        if ((videoList.getAdapter() == null) || (videoList.getChildCount() == 0)) {
            return;
        }
        View firstVideo = videoList.getChildAt(0);
        firstVideo.requestFocus();
    }
}
