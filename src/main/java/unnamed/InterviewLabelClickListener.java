/*
 * Opens the wide-poster screen for a clicked interview label. It copies the tag's label id,
 * background URL and title into a new VideoLabelInfo, and the work is bracketed by
 * startFunc/endFunc calls.
 */
package unnamed;

import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.activity.LabelWidePosterActivity;
import android.media.ViviTV.model.LabelInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.view.View;

public final class InterviewLabelClickListener
        implements View.OnClickListener
{
    private InterviewListActivity activity;

    public InterviewLabelClickListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startFunc("onClick");
        // A tag that is not a LabelInfo gives null, which is skipped below.
        Object label = (view.getTag() instanceof LabelInfo) ? (LabelInfo)view.getTag() : null;
        // Checks the clicked tag's label info.
        if (label != null)
        {
            VideoLabelInfo videoLabel = new VideoLabelInfo();
            // The label id is parsed from a string; a non-numeric id makes parseLong throw
            // NumberFormatException before endFunc is reached.
            videoLabel.setLabelId(Long.parseLong(((LabelInfo)label).getLabelId()));
            videoLabel.setBackgroundUrl(((LabelInfo)label).getBgImageUrl());
            videoLabel.setName(((LabelInfo)label).getTitle());
            LabelWidePosterActivity.startWithWidePoster(activity, videoLabel);
        }
        // Runs for every click, including ones whose tag was skipped.
        activity.endFunc("onClick");
    }
}
