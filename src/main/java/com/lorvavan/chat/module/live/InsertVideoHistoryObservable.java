package com.lorvavan.chat.module.live;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.VideoHistoryInfo;

import reactive.Emitter;
import reactive.EventObservable;

public final class InsertVideoHistoryObservable extends EventObservable<VideoHistoryInfo> {

    public final VideoHistoryInfo info;

    public InsertVideoHistoryObservable(VideoHistoryInfo info) {
        super();
        this.info = info;
    }

    /**
     * insertOrReplace overwrites a row with the same key. The same instance is then emitted once,
     * and the stream is never completed.
     */
    @Override
    public final void subscribeActual(Emitter<? super VideoHistoryInfo> observer) {
        DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
        observer.onNext(info);
    }

}
