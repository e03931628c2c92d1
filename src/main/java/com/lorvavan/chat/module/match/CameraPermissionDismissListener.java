/*
 * Bridges a dialog's dismissal into the match screen's camera-permission flow. When the dialog
 * closes, the held fragment's static checkCameraPermission runs against that fragment.
 */
package com.lorvavan.chat.module.match;

import com.lorvavan.chat.module.dialog.BindingDialogView;

public final class CameraPermissionDismissListener implements BindingDialogView.DismissCallback {

    public final MatchFragment fragment;

    public CameraPermissionDismissListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        MatchFragment.checkCameraPermission(fragment);
    }
}
