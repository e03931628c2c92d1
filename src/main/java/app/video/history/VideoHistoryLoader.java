/*
 * Source for the history Observable: on subscribe it loads every VideoHistoryInfo record and emits
 * the list once, without completing. A missing VideoHistoryObservers instance makes throw null
 * raise NullPointerException before anything is loaded.
 */
package app.video.history;

import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.VideoHistoryInfo;

import app.camera.monitor.VideoHistoryObservers;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class VideoHistoryLoader implements ObservableOnSubscribe<List<VideoHistoryInfo>> {
    public VideoHistoryLoader(VideoHistoryFragment fragment) {
    }

    @Override
    public void subscribe(ObservableEmitter<List<VideoHistoryInfo>> e) throws Exception {
        VideoHistoryObservers observers = VideoHistoryObservers.instance;
        if (observers == null) {
            throw null;
        }
        List<VideoHistoryInfo> result = DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
        e.onNext(result);
    }

}
