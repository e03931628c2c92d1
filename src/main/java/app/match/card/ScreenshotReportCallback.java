/*
 * Takes a captured bitmap and opens a report dialog, tagged "match_card", that carries the image
 * and the current anchor's jid. The fragment is paused while the dialog is up and resumed from the
 * dialog's dismiss listener.
 */
package app.match.card;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.lorvavan.chat.module.dialog.ReportDialogFragment;
import app.ui.dialog.BitmapCallback;

import java.util.ArrayList;

public class ScreenshotReportCallback implements BitmapCallback<Bitmap> {
    public final MatchDiscoverFragment fragment;

    public ScreenshotReportCallback(MatchDiscoverFragment matchDiscoverFragment) {
        this.fragment = matchDiscoverFragment;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // A null bitmap or a missing or finishing activity drops the report with no dialog and no
        // pause.
        if (bitmap != null && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            arrayList.add(bitmap);
            ArrayList<String> arrayList2 = new ArrayList<>();
            // The jid list and bitmap list are passed together, one entry each, so each image
            // lines up with the anchor at the same index.
            arrayList2.add(MatchDiscoverFragment.getCurrentAnchor(this.fragment).jid);
            ReportDialogFragment reportDialog = ReportDialogFragment.newInstance("", "match_card");
            reportDialog.setImages(arrayList2, arrayList);
            reportDialog.show(this.fragment.getFragmentManager(), "ReportFragment");
            reportDialog.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ScreenshotReportCallback.this.fragment.onResume();
                }
            };
            // onPause runs after show, and the listener set just before it calls onResume when the
            // dialog closes.
            this.fragment.onPause();
        }
    }
}
