/*
 * Moves the friend recommendation flow one step forward whenever the dialog it is attached to is
 * dismissed.
 */
package com.lorvavan.chat.module.home;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final FriendRecommendManager manager;

    public DialogDismissListener(FriendRecommendManager recommendManager) {
        manager = recommendManager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        manager.advanceState();
    }
}
