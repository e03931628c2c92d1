/*
 * Turns a snapshot of the top match card into a report dialog. The bitmap and the top card's jid
 * are passed to ReportDialogFragment. The fragment is paused while the dialog is up and resumed
 * when it is dismissed.
 */
package com.lorvavan.chat.module.match;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import com.lorvavan.chat.ui.widgets.SnapshotCallback;

import java.util.ArrayList;

public final class ReportBitmapCallback implements SnapshotCallback<Bitmap> {

    public final MatchFragment fragment;

    public ReportBitmapCallback(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showReportDialog(Bitmap bitmap) {
        // With no snapshot there is nothing to report. The report is also skipped when the
        // activity is gone or finishing.
        if (bitmap == null) {
            return;
        }
        MatchFragment matchFragment = (MatchFragment) this.fragment;
        if (matchFragment.getActivity() == null || matchFragment
                .getActivity().isFinishing()) {
            return;
        }
        ArrayList<Bitmap> images = new ArrayList<>();
        images.add(bitmap);
        ArrayList<String> jids = new ArrayList<>();
        // A top card must exist here, since its jid is read without a null check.
        jids.add(matchFragment.getTopAnchorItem().jid);
        ReportDialogFragment dialog = ReportDialogFragment.newInstance("", "match_card");
        dialog.setImages(jids, images);
        dialog.show(matchFragment.getFragmentManager(), "ReportFragment");
        // Dismissal calls onResume by hand, pairing with the manual onPause below so the screen's
        // paused work restarts once reporting ends.
        dialog.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                matchFragment.onResume();
            }
        };
        // Lifecycle methods are invoked directly here, not by the framework.
        matchFragment.onPause();
    }
}
