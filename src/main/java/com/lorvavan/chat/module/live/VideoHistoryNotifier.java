/*
 * Saves a video history record through InsertVideoHistoryObservable, which inserts or replaces the
 * row and emits the record once, then passes the saved record to every registered listener. The
 * listeners list is public and shared through the INSTANCE singleton, and callers add and remove
 * themselves directly.
 */
package com.lorvavan.chat.module.live;

import co.chatsdk.core.dao.VideoHistoryInfo;

import util.FileUtils;
import io.reactivex.functions.Consumer;
import app.rx.empty.EmptyErrorConsumer;

import java.util.ArrayList;

public final class VideoHistoryNotifier {

    public static final VideoHistoryNotifier INSTANCE = new VideoHistoryNotifier();

    public final ArrayList<VideoHistoryListener> listeners = new ArrayList<>();

    public final void saveHistory(VideoHistoryInfo info) {
        // A null record is ignored: nothing is saved and no listener is called.
        if (info == null) {
            return;
        }
        // Errors from the save go to the empty error consumer, so after a failed insert the
        // listeners hear nothing.
        FileUtils.subscribe(
                new InsertVideoHistoryObservable(info),
                new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                VideoHistoryInfo info = (VideoHistoryInfo) obj;
                ArrayList<VideoHistoryListener> listenerList = VideoHistoryNotifier.this.listeners;
                if (listenerList != null && listenerList.size() > 0) {
                    // Every registered listener receives each saved record; a deletion is told
                    // to them by the history page's delete action (onHistoryDeleted).
                    for (VideoHistoryListener listener : listenerList) {
                        listener.onHistorySaved(info);
                    }
                }
            }
        },
                new EmptyErrorConsumer()
        );
    }

    public interface VideoHistoryListener {
        void onHistorySaved(VideoHistoryInfo history);

        void onHistoryDeleted();

    }

}
