package app.messages.conversation;

import android.view.View;

import app.thread.model.ThreadItem;

import co.chatsdk.core.session.NM;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Handles the popup's delete action for one thread. DeleteObserver removes the row on success or
 * shows a toast on failure.
 */
public class DeleteClickListener implements View.OnClickListener {

    public final ConversationListFragment fragment;
    public final ThreadItem thread;

    public DeleteClickListener(final ConversationListFragment fragment, final ThreadItem thread) {
        this.fragment = fragment;
        this.thread = thread;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed first so it does not stay open while the delete request runs.
        fragment.popupWindow.dismiss();
        deleteThread(fragment, thread);
    }

    private static void deleteThread(ConversationListFragment fragment, final ThreadItem thread) {
        // A null fragment throws NullPointerException before any request is made.
        if (fragment == null) {
            throw null;
        }

        NM.thread().deleteThread(thread.getThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteObserver(fragment, thread));
    }

}
