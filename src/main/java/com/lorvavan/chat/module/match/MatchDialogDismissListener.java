/*
 * Resumes the match fragment's card flow when the attached dialog is dismissed.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.dialog.BindingDialogView;

public final class MatchDialogDismissListener implements BindingDialogView.DismissCallback {

    public final MatchFragment fragment;

    public MatchDialogDismissListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        fragment.resumeCardFlow();
    }
}
