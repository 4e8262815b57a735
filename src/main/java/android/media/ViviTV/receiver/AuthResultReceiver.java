/*
 * Broadcast receiver whose onReceive ignores every broadcast, while peekService just returns what
 * the BroadcastReceiver base implementation gives.
 */
package android.media.ViviTV.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class AuthResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    @Override
    public IBinder peekService(Context context, Intent intent) {
        return super.peekService(context, intent);
    }
}
