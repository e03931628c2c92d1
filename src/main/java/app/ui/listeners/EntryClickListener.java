/*
 * Click handler for the video chat entry layout. A click on the view with id chat_entry passes the
 * presenter held by the owning load callback, the activity and the entry model to
 * ChatEntryPresenter.clickEntry; clicks on other views do nothing.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.parau.videochat.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import entry.EntryModel;

public final class EntryClickListener implements View.OnClickListener {
    public final VideoEntryLoadCallback owner;
    public final Activity activity;
    public final EntryModel entryIcon;

    public EntryClickListener(VideoEntryLoadCallback owner, Activity activity, EntryModel entryModel, String s) {
        this.owner = owner;
        this.activity = activity;
        this.entryIcon = entryModel;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.chat_entry) {
            // The host activity must be an RxAppCompatActivity or this cast throws
            // ClassCastException.
            RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) this.activity;
            ChatEntryPresenter.clickEntry(this.owner.owner, rxAppCompatActivity, this.entryIcon);
        }
    }
}
