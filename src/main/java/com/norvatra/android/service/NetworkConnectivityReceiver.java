/*
 * Starts the score service whenever this receiver gets a broadcast, using the service class name
 * as the action and limiting the intent to this package.
 */
package com.norvatra.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Start service
        Intent serviceIntent = new Intent(ILiveScoreUpdate.class.getName())
                .setPackage(context.getPackageName());
        // A service that is already running is not created again, so onCreate and its timer setup
        // run only once.
        context.startService(serviceIntent);
    }

}
