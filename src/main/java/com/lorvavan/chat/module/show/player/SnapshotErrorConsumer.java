/*
 * RxJava error consumer for a snapshot: whatever error arrives, it reports failure by passing a
 * null bitmap to the snapshot listener, and the Throwable itself is not forwarded.
 */
package com.lorvavan.chat.module.show.player;

import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.functions.Consumer;

public final class SnapshotErrorConsumer implements Consumer {
    public final TXLivePlayer.ITXSnapshotListener listener;

    public SnapshotErrorConsumer(TXLivePlayer.ITXSnapshotListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable error = (Throwable) o;
        listener.onSnapshot(null);
    }
}
