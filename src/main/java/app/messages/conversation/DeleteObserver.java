package app.messages.conversation;

import android.app.NotificationManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.messages.MessagesFragment;
import app.notify.NotifyManager;
import app.thread.model.ThreadItem;

import com.parau.videochat.R;

import io.reactivex.disposables.Disposable;

/**
 * Finishes a thread deletion. On success it clears the thread's notification and removes its row;
 * on failure it shows the delete-failed toast.
 */
public class DeleteObserver implements io.reactivex.CompletableObserver {

    public final ConversationListFragment fragment;
    public final ThreadItem thread;

    public DeleteObserver(final ConversationListFragment fragment, ThreadItem thread) {
        this.fragment = fragment;
        this.thread = thread;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {
        removeDeletedItem(fragment, this.thread);
        if (this.fragment.getParentFragment() instanceof MessagesFragment) {
            final MessagesFragment parentFragment = (MessagesFragment) fragment.getParentFragment();
            if (parentFragment == null) {
                throw null;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(fragment.getContext(),
                fragment.getContext().getString(R.string.delete_failed),
                Toast.LENGTH_SHORT).show();
    }

    private void removeDeletedItem(ConversationListFragment fragment, ThreadItem thread) {
        if (fragment == null) {
            throw null;
        }

        NotifyManager notifyManager = NotifyManager.getInstance();
        String[] jids = new String[1];
        jids[0] = thread.jid;
        if (notifyManager == null) {
            throw null;
        }
        NotificationManager manager = NotifyManager.getNotificationManager();
        if (manager != null) {
            for (String jid : jids) {
                // Notification ids are the absolute jid hash, or 1002 when the jid is empty.
                manager.cancel(TextUtils.isEmpty(jid) ? 1002 : Math.abs(jid.hashCode()));
            }
        }
        // If the thread is no longer in the list, nothing is removed and the counts stay as they
        // are.
        final int index = fragment.adapter.items.indexOf(thread);
        if (index >= 0 && index < fragment.getAdapter().items.size()) {
            // Items change before notifyItemRemoved so the adapter and its data agree when the
            // empty view and unread count are recomputed.
            fragment.adapter.items.remove(index);
            fragment.adapter.notifyItemRemoved(index);
            fragment.updateEmptyView();
            fragment.updateUnreadCount(fragment.adapter.items);
        }
    }


}
