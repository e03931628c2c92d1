/*
 * Handles the confirm button of the 'I_like' notification permission dialog: it opens notification
 * settings from the fragment's activity, tagged 'I_like', then dismisses the fragment.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

import com.lorvavan.chat.module.notify.NotifyHelper;

public final class LikeDialogConfirmListener implements View.OnClickListener {

    public final LikeDialogFragment fragment;

    public LikeDialogConfirmListener(LikeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NotifyHelper.showNotificationSettings(fragment.getActivity(), "I_like");
        fragment.dismiss();
    }
}
