/*
 * Shows a screen after the guide video that logs its own display and offers two buttons: watch
 * more, which just closes it, or recharge, which opens the coin purchase screen with the
 * guide_dialog source. finish is overridden so that any call to it sends the local
 * ACTION_GUIDE_RECHARGE_FINISH broadcast before the activity closes.
 */
package com.lorvavan.chat.module.guide;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.EventLogger;
import app.binding.GuideRechargeBinding;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.billing.ui.coin.BuyCoinActivity;
import com.parau.videochat.R;

public class GuideRecharge extends VideoChatActivity<GuideRechargeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_recharge;
    }

    @Override
    public void finish() {
        // Sent through LocalBroadcastManager, so only in-process receivers registered there get
        // it, and it goes out before super.finish.
        Intent intent = new Intent("com.parau.videochat.ACTION_GUIDE_RECHARGE_FINISH");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        super.finish();
    }

    @Override
    public void init() {
        EventLogger.logEvent("event_guide_dialog_show");
        binding.btnWatchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent("event_guide_dialog_watch_more");
                finish();
            }
        });
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent("event_guide_dialog_recharge");
                // The purchase screen is started before finish, so it opens as this one closes,
                // and the finish broadcast still fires.
                BuyCoinActivity.start(
                        GuideRecharge.this,
                        "guide_dialog",
                        "guide_dialog");
                finish();
            }
        });
    }

}
