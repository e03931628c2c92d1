/*
 * Binds one reason row to its index: a click calls selectReason with the position this listener
 * was built with in ReportDialogFragment.onCreateView, which leaves that row's radio button the
 * only one checked.
 */
package com.lorvavan.chat.module.dialog;

import android.view.View;

public final class ReportOptionClickListener implements View.OnClickListener {
    public final int index;
    public final ReportDialogFragment reportDialog;

    public ReportOptionClickListener(ReportDialogFragment reportDialogFragment, int index) {
        this.reportDialog = reportDialogFragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.reportDialog.selectReason(this.index);
    }
}
