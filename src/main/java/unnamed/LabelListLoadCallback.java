/*
 * Links the label video adapter's loading events to the owning label list activity. A load start
 * shows a progress dialog that cannot be cancelled, and a finished load dismisses it. After the
 * first batch of items is appended, initial focus is requested if the list holds exactly one
 * entry.
 */
package unnamed;

import android.media.ViviTV.activity.LabelListActivity;

public final class LabelListLoadCallback implements LabelVideoListAdapter.LoadingCallback {
    private LabelListActivity.LabelAdapter activity;
    private boolean firstLoad;

    public LabelListLoadCallback(LabelListActivity.LabelAdapter ownerActivity) {
        this.activity = ownerActivity;
        this.firstLoad = true;
    }

    @Override
    public final void onLoadStarted() {
        this.activity.listActivity.progressShow();
        if (this.activity.listActivity.getProgressDialog() != null) {
            this.activity.listActivity.getProgressDialog().setCancelable(false);
        }
    }

    @Override
    public final void onLoadFinished() {
        this.activity.listActivity.progressDismiss();
    }

    @Override
    public final void onItemsAppended() {
        if (LabelListActivity.getListView(this.activity.listActivity) == null) {
            return;
        }
        int count = LabelListActivity.getListView(this.activity.listActivity).getCount();
        // firstLoad limits the focus check to the first append; later appends never move focus.
        if (this.firstLoad) {
            if (count == 1) {
                LabelListActivity.requestFocusFor(this.activity.listActivity);
            }
            this.firstLoad = false;
        }
    }
}
