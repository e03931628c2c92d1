package app.video.chat.module.message.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.main.core.module.chat.history.binder.message.CallEvent;
import app.video.chat.module.message.data.ChatDataListener;
import co.chatsdk.core.dao.DaoCore;
import co.chatsdk.core.dao.Message;

/** Deletes the row's message from the chat's store, and the row from the chat screen's list. */
public class DeleteMenuItem extends ChatData {

    public DeleteMenuItem(String title) {
        super(title);
    }

    @Override
    public void onPick(FragmentActivity activity, CallEvent item) {
        Message message = item.fetchMessage();
        // A row with no fetched message, or with a null id, skips the store delete but is still
        // removed from the list below.
        if (message != null && message.getId() != null) {
            DaoCore.daoSession.getMessageDao().delete(message);
        }
        // Only the activity's top-level support fragments are checked, and each one that is a
        // ChatDataListener drops the row; nested child fragments are not reached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatDataListener) {
                ((ChatDataListener) fragment).deleteMessage(item);
            }
        }
    }
}
