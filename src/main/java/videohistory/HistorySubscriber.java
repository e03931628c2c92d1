/*
 * Loads every stored video history record on the subscribing thread and emits them as one list.
 * onComplete is never called, so the stream ends only by error or disposal.
 */
package videohistory;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.VideoHistoryInfo;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class HistorySubscriber implements ObservableOnSubscribe<List<VideoHistoryInfo>> {

    @Override
    public final void subscribe(ObservableEmitter<List<VideoHistoryInfo>> e) throws Exception {
        List<VideoHistoryInfo> list = DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
        e.onNext(list);
    }

}
