/*
 * Runnable that shows a long toast with the given string resource on the payment activity. Because
 * it is a Runnable, callers can post it to the main thread.
 */
package unnamed;

import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    private GooglePlayPayActivityV2 activity;
    private int messageRes;

    public ToastRunnable(GooglePlayPayActivityV2 activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show();
    }
}
