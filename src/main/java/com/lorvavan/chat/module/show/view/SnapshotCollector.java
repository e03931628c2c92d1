/*
 * Collects one player snapshot into lists shared by several collectors, and counts down a shared
 * counter until the last pending snapshot arrives.
 */
package com.lorvavan.chat.module.show.view;

import android.graphics.Bitmap;

import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;

public final class SnapshotCollector implements TXLivePlayer.ITXSnapshotListener {
    public final String jid;
    public final ArrayList jids;
    public final ArrayList bitmaps;
    /**
     * A one-element array, so that every collector created by the same request decrements the same
     * count.
     */
    public final int[] remaining;
    public final WindowsView.SnapshotCallback callback;

    public SnapshotCollector(String jid, ArrayList jids, ArrayList bitmaps, int[] remaining, WindowsView.SnapshotCallback callback) {
        this.jid = jid;
        this.jids = jids;
        this.bitmaps = bitmaps;
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    public final void onSnapshot(Bitmap bitmap) {
        // A null bitmap still uses up its count but adds no entry, so jids and bitmaps stay the
        // same length and in step.
        if (bitmap != null) {
            jids.add(jid);
            bitmaps.add(bitmap);
        }
        remaining[0] = remaining[0] - 1;
        // The callback fires only on the call that brings the count to exactly zero, so it runs
        // once.
        if (remaining[0] == 0) {
            callback.onSnapshot(jids, bitmaps);
        }
    }
}
