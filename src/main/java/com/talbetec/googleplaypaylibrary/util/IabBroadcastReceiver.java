/*
 * Receives broadcasts and acts on none: onReceive has no body, so each delivered intent is
 * dropped.
 */
package com.talbetec.googleplaypaylibrary.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
