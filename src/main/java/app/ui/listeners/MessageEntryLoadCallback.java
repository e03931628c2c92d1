/*
 * Receives the result of an entry icon download for the message screen. On success it sets the
 * presenter's animationPending flag and inflates the message entry layout into a binding. It then
 * wires a kind-0 MessageClickListener as the click handler and hands the views, binding,
 * container, downloaded file and url to ChatEntryPresenter.showEntry. On error it only clears the
 * presenter's loading flag.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.activity.EntryView;
import app.binding.ChatEntryBinding;

import com.parau.videochat.R;

import download.Download;
import entry.EntryModel;

public final class MessageEntryLoadCallback implements EntryView.Callback {
    public final ChatEntryPresenter owner;
    public final String url;
    public final Activity activity;
    public final ViewGroup container;
    public final String title;
    public final EntryModel entryIcon;

    public MessageEntryLoadCallback(ChatEntryPresenter chatEntryPresenter, ViewGroup viewGroup, Activity activity, EntryModel entryModel, String s) {
        this.owner = chatEntryPresenter;
        this.container = viewGroup;
        this.activity = activity;
        this.entryIcon = entryModel;
        this.title = null;
        this.url = s;
    }

    @Override
    public final void onSuccess(Object obj) {
        Download.DownloadedFile item = (Download.DownloadedFile) obj;
        // Set before showEntry, so translation listeners checking this flag can hide a clickable
        // entry as soon as it is shown.
        this.owner.animationPending = true;
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        ChatEntryBinding binding = (ChatEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(this.container.getContext()), R.layout.layout_message_chat_entry_icon, this.container, false);
        float scale = item.scale;
        binding.setClickHandler(new MessageClickListener(this, this.activity, this.entryIcon, this.title, 0));
        ChatEntryPresenter.showEntry(this.owner, binding.avatar, binding.frame, binding.getRoot(), binding.layout, this.activity, this.entryIcon, binding, this.container, item, this.url);
    }

    @Override
    public final void onError(Throwable error) {
        // Only the loading flag is reset; nothing is shown and animationPending is left as it was.
        this.owner.loading = false;
    }
}
