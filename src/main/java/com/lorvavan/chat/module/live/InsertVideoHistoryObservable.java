package com.lorvavan.chat.module.live;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.VideoHistoryInfo;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;

public final class InsertVideoHistoryObservable extends Observable<VideoHistoryInfo> {

    public final VideoHistoryInfo info;

    public InsertVideoHistoryObservable(VideoHistoryInfo info) {
        super();
        this.info = info;
    }

    /**
     * insertOrReplace overwrites a row with the same key. The same instance is then emitted once,
     * and the stream is then completed.
     */
    @Override
    public final void subscribeActual(Observer<? super VideoHistoryInfo> observer) {
        observer.onSubscribe(Disposables.empty());
        DaoCore.daoSession.getVideoHistoryInfoDao().insertOrReplace(info);
        observer.onNext(info);
        observer.onComplete();
    }

}
