package com.lorvavan.chat.ui.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.parau.videochat.R;

/**
 * The no-network notice over the home screen: shown while the device is offline, checked again on
 * each change of connectivity until its owner removes the registration.
 */
public class NoticeView extends TextView {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNeedShow();
        }
    };
    private boolean registered;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.error_no_network_des);
        setVisibility(GONE);
        getContext().getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    /** Shows the notice while there is no connected network, hides it otherwise. */
    public void checkNeedShow() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        setVisibility(network != null && network.isConnected() ? GONE : VISIBLE);
    }

    public void removeRegister() {
        if (registered) {
            registered = false;
            getContext().getApplicationContext().unregisterReceiver(receiver);
        }
    }
}
