package unnamed;

import com.talbetec.danmulibrary.activity.DanmuActivity;

/**
 * Confirming the danmu demo's close dialog: the next Back leaves, and the danmu comes back.
 */
public final class DialogListener implements CloseDialog.OnCloseConfirmListener {
    private DanmuActivity activity;

    public DialogListener(DanmuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DanmuActivity.getExitDialog(activity).dismiss();
        // From now on Back leaves the activity instead of asking again.
        DanmuActivity.setExitAllowed(activity, true);
        // Brings the danmu back once the dialog is closed.
        DanmuActivity.scheduleUpdate(activity, 100);
    }
}
