/*
 * RxJava value consumer for a snapshot: it casts the emitted item to a Bitmap and passes it to the
 * snapshot listener, so an item of another type fails with ClassCastException.
 */
package com.lorvavan.chat.module.show.player;

import android.graphics.Bitmap;

import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.functions.Consumer;

public final class SnapshotSuccessConsumer implements Consumer {
    public final TXLivePlayer.ITXSnapshotListener listener;

    public SnapshotSuccessConsumer(TXLivePlayer.ITXSnapshotListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object o) throws Exception {
        Bitmap result = (Bitmap) o;
        listener.onSnapshot(result);
    }
}
