/*
 * Broadcast receiver that logs each delivery and tells its ViewHolderPlayHistory to reload its
 * data with true, ignoring the intent's action and extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.viewholders.ViewHolderPlayHistory;
import android.util.Log;

public final class PlayHistoryReceiver extends BroadcastReceiver {
    private ViewHolderPlayHistory holder;

    public PlayHistoryReceiver(ViewHolderPlayHistory holder) {
        this.holder = holder;
    }

    public final void onReceive(Context context, Intent intent) {
        Log.i("BroadcastReceiver", "onReceive history: ");
        this.holder.reloadData(true);
    }
}
