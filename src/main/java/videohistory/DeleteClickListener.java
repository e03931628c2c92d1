/*
 * Handles a tap on the delete popup for one history row. It removes the row from the adapter's
 * list and shows the empty view if none remain. It then deletes the stored record by id, notifies
 * registered history listeners and closes the popup.
 */
package videohistory;

import android.view.View;

import co.chatsdk.core.dao.DaoCore;

import com.lorvavan.chat.module.live.VideoHistoryNotifier;
import com.lorvavan.chat.module.messages.videohistory.adapter.VideoHistoryAdapter;

import java.util.ArrayList;

public final class DeleteClickListener implements View.OnClickListener {

    public final Object item;
    public final VideoHistoryFragment fragment;

    public DeleteClickListener(VideoHistoryFragment fragment, Object item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // drop the row, then the stored record, then tell the listeners
        if (this.fragment.adapter.items != null) {
            final int index = this.fragment.adapter.items.indexOf(this.item);
            // The bounds check means a row no longer in the list leaves the adapter untouched.
            if (index >= 0 && index < this.fragment.adapter.items.size()) {
                VideoHistoryAdapter adapter = this.fragment.adapter;
                HistoryItem historyItem = (HistoryItem) this.item;
                ArrayList items = adapter.items;
                int position = items.indexOf(historyItem);
                if (position >= 0 && position < items.size()) {
                    items.remove(position);
                    // Notifying only the removed position lets the list animate that single row
                    // instead of rebinding everything.
                    adapter.notifyItemRemoved(position);
                }
            }
            if (this.fragment.adapter.items.isEmpty())
                this.fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
        // The stored record is deleted even when the adapter list is null.
        Long[] ids = {((HistoryItem) this.item).info.getId()};
        // greenDAO's deleteByKeyInTx deletes the keys inside one database transaction.
        DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(ids);
        ArrayList<VideoHistoryNotifier.VideoHistoryListener> listeners = VideoHistoryNotifier.INSTANCE.listeners;
        if (listeners != null && listeners.size() > 0) {
            for (VideoHistoryNotifier.VideoHistoryListener listener : listeners) {
                // The fragment itself is among these listeners, and its onHistoryDeleted does
                // nothing.
                listener.onHistoryDeleted();
            }
        }
        // Dismissing fires DismissListener, which re-enables the row's anchor view.
        this.fragment.popupWindow.dismiss();
    }
}
