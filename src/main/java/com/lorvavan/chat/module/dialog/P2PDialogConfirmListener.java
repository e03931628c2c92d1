/*
 * Handles the confirm button of the missed-call permission dialog: it opens notification settings
 * from the fragment's activity with the 'send_p2p' tag, then dismisses the fragment.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import com.lorvavan.chat.module.notify.NotifyHelper;

// handle confirm button
public final class P2PDialogConfirmListener implements View.OnClickListener {

    public final MissCallDialogFragment fragment;

    public P2PDialogConfirmListener(MissCallDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NotifyHelper.showNotificationSettings(fragment.getActivity(), "send_p2p");
        // close dialog
        fragment.dismiss();
    }
}
