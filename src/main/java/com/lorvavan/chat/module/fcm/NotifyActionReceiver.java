package com.lorvavan.chat.module.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.module.splash.SplashActivity;

/**
 * Taps on the app's notifications: a tap opens the app from its launcher with the notification's
 * payload as the launch extras, the peer it names (notify_caller) under "uid". A dismissed
 * notification needs nothing.
 */
public class NotifyActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.parau.videochat.action.notify_click".equals(intent.getAction())) {
            return;
        }
        Intent launch = new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intent.getExtras() != null) {
            launch.putExtras(intent.getExtras());
        }
        launch.putExtra("uid", intent.getStringExtra("notify_caller"));
        context.startActivity(launch);
    }
}
