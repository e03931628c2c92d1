/*
 * Bridges the live player's snapshot listener to a BitmapCallback: each snapshot bitmap is passed
 * on unchanged, or dropped when no callback was given. The adapter argument is not kept.
 */
package app.match.card;

import android.graphics.Bitmap;

import app.ui.dialog.BitmapCallback;

import com.tencent.rtmp.TXLivePlayer;

public class SnapshotForwarder implements TXLivePlayer.ITXSnapshotListener {
    public final BitmapCallback callback;

    public SnapshotForwarder(SwipeCardAdapter swipeCardAdapter, BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSnapshot(Bitmap bitmap) {
        if (null != callback) {
            callback.onBitmap(bitmap);
        }
    }
}
