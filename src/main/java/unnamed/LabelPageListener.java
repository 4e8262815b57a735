/*
 * Loads the page at the new index whenever the label list's index changes, except when the
 * activity's mode is 1, in which case paging is skipped.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;

public final class LabelPageListener
        extends IndexChangeListener
{
    private LabelListActivity activity;

    public LabelPageListener(LabelListActivity activity, int position)
    {
        super(1);
        this.activity = activity;
    }

    @Override
    public final void onIndexChanged(int position) {
        if (LabelListActivity.getMode(activity) == 1) {
            return;
        }
        LabelListActivity.loadPageFor(activity, position);
    }
}
