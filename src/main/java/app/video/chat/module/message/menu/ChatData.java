package app.video.chat.module.message.menu;

import androidx.fragment.app.FragmentActivity;

import app.main.core.module.chat.history.binder.message.CallEvent;

/** An entry of a message row's menu: its title, and what picking it does to the row. */
public abstract class ChatData {

    public final String title;

    protected ChatData(String title) {
        this.title = title;
    }

    public abstract void onPick(FragmentActivity activity, CallEvent item);
}
