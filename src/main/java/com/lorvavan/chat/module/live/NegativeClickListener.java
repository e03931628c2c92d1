/*
 * Handles the declining button of an AlertDialog. It logs the given category, action and label
 * through EventLogger, reports false to the callback when one was given, and dismisses the dialog.
 * The callback runs before dismiss is called. The dialog must be non-null or the click throws.
 */
package com.lorvavan.chat.module.live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.module.live.fragment.BooleanCallbackAdapter;
import com.lorvavan.chat.utility.ResultCallback;

import app.analytics.EventLogger;

/**
 * 消极点击监听
 */
public final class NegativeClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final String eventCategory;
    public final String eventAction;
    public final String eventLabel;
    public final ResultCallback callback;

    public NegativeClickListener(String eventCategory, String eventAction, String eventLabel, BooleanCallbackAdapter callback, AlertDialog alertDialog) {
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        this.eventLabel = eventLabel;
        this.callback = callback;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        EventLogger.logEventWithSourceAndTarget(this.eventCategory, this.eventAction, this.eventLabel);
        ResultCallback<Boolean> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(Boolean.valueOf(false));
        }
        // Dismisses even when no callback was given.
        this.dialog.dismiss();
    }
}
