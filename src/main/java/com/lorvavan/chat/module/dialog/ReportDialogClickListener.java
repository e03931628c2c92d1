/*
 * Shared click handler for ReportDialogFragment, chosen by actionType. A value of 0 closes the
 * dialog with dismissAllowingStateLoss, and any other value deletes the image tagged on the
 * clicked view.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

public final class ReportDialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final ReportDialogFragment reportDialog;

    public ReportDialogClickListener(ReportDialogFragment reportDialogFragment, int actionType) {
        this.actionType = actionType;
        this.reportDialog = reportDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionType;
        ReportDialogFragment reportDialogFragment = this.reportDialog;
        switch (action) {
            case 0:
                reportDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                // The clicked view's tag must hold a ReportImage, otherwise the
                // cast fails.
                reportDialogFragment.binding.thirdImageLayout.setVisibility(View.GONE);
                ReportDialogFragment.ReportImage reportImage = (ReportDialogFragment.ReportImage) view.getTag();
                reportDialogFragment.removeImage(reportImage);
                return;
        }
    }
}
