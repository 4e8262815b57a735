package unnamed;

import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.activity.LabelWidePosterActivity;
import android.media.ViviTV.model.LabelInfo;
import android.media.ViviTV.model.VideoLabelInfo;
import android.view.View;

/**
 * Opens the wide poster list for the clicked label.
 */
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
        Object localObject = (view.getTag() instanceof LabelInfo) ? (LabelInfo)view.getTag() : null;
        // Checks the clicked tag's label info.
        if (localObject != null)
        {
            VideoLabelInfo localVideoLabelInfo = new VideoLabelInfo();
            // The label id must be a numeric string, or parseLong throws.
            localVideoLabelInfo.setLabelId(Long.parseLong(((LabelInfo)localObject).getLabelId()));
            localVideoLabelInfo.setBackgroundUrl(((LabelInfo)localObject).getBgImageUrl());
            localVideoLabelInfo.setName(((LabelInfo)localObject).getTitle());
            LabelWidePosterActivity.startWithWidePoster(activity, localVideoLabelInfo);
        }
        activity.endFunc("onClick");
    }
}
