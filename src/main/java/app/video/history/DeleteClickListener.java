/*
 * Runs when the popup's delete view is tapped for one HistoryItem. It removes that item from the
 * adapter list, calls adapter.d with its position, and shows the empty view if the list is left
 * empty. It then deletes the record's id from the VideoHistoryInfo table in a transaction and
 * passes the same id array to every registered observer. Last, it dismisses the popup, and the
 * popup's dismiss listener re-enables the pressed view.
 */
package app.video.history;

import android.view.View;

import co.chatsdk.core.dao.DaoCore;

import app.camera.monitor.VideoHistoryObservers;
import app.videohistory.adapter.VideoHistoryAdapter;

import java.util.List;

// Removes the item from the list and the database, then notifies the observers
public class DeleteClickListener implements View.OnClickListener {
    public final VideoHistoryFragment fragment;
    public final Object obj;

    public DeleteClickListener(VideoHistoryFragment videoHistoryFragment, Object obj) {
        this.fragment = videoHistoryFragment;
        this.obj = obj;
    }

    @Override
    public void onClick(View view) {
        VideoHistoryObservers manager;
        List<HistoryItem> items = fragment.adapter.items;
        if (items != null) {
            int index = items.indexOf(this.obj);
            if (index >= 0 && index < fragment.adapter.items.size()) {
                VideoHistoryAdapter adapter = fragment.adapter;
                HistoryItem item = (HistoryItem) this.obj;
                int position = adapter.items.indexOf(item);
                if (position >= 0 && position < adapter.items.size()) {
                    adapter.items.remove(position);
                    adapter.d(position);
                }
            }
            if (fragment.adapter.items.isEmpty()) {
                fragment.binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        Long[] arr = new Long[1];
        // The cast requires obj to be a HistoryItem. The array holds exactly one id, which is both
        // deleted and sent to the observers.
        arr[0] = ((HistoryItem) this.obj).info.getId();
        Long[] ids = arr;
        manager = VideoHistoryObservers.instance;
        if (manager == null) {
            // throw null raises NullPointerException. Without an observers instance, the database
            // row and the observers are left untouched, but the list removal above has already
            // happened.
            throw null;
        }
        DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(ids);
        List<VideoHistoryObservers.VideoHistoryObserver> list = manager.observers;
        // A null or empty observer list skips notification; the row is still deleted.
        if (list != null && list.size() > 0) {
            for (VideoHistoryObservers.VideoHistoryObserver observer : manager.observers) {
                observer.onVideoHistoryDeleted(ids);
            }
        }
        // Dismissing runs the AnchorDismissListener set at long-press time, which re-enables the
        // anchor view.
        fragment.popupWindow.dismiss();
    }
}
