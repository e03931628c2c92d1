/*
 * Passes a live player snapshot bitmap to the report callback, which shows a report dialog with
 * it. When no callback was given, the snapshot is dropped.
 */
package com.lorvavan.chat.module.match;

import android.graphics.Bitmap;

import com.lorvavan.chat.ui.widgets.SnapshotCallback;
import com.tencent.rtmp.TXLivePlayer;

public final class LivePlayerSnapshotListener implements TXLivePlayer.ITXSnapshotListener {
    public final SnapshotCallback callback;

    public LivePlayerSnapshotListener(ReportBitmapCallback reportBitmapCallback) {
        this.callback = reportBitmapCallback;
    }

    @Override
    public final void onSnapshot(Bitmap bitmap) {
        SnapshotCallback snapshotCallback = this.callback;
        if (snapshotCallback != null) {
            ((ReportBitmapCallback) snapshotCallback).showReportDialog(bitmap);
        }
    }
}
