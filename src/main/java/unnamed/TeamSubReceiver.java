/*
 * Broadcast receiver that makes its ViewHolderTeamSub reload data with true on every delivery,
 * whatever the intent holds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.viewholders.ViewHolderTeamSub;

public final class TeamSubReceiver extends BroadcastReceiver {
    private ViewHolderTeamSub holder;

    public TeamSubReceiver(ViewHolderTeamSub holder) {
        this.holder = holder;
    }

    public final void onReceive(Context context, Intent intent) {
        this.holder.reloadData(true);
    }
}
