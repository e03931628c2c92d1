/*
 * Receives the loaded icon data for the video-chat entry. On success it flags the owner to
 * animate, inflates the video chat entry icon layout for the container without attaching it, and
 * passes it with its root layout to ChatEntryCard.setupEntry. On error it only clears the owner's
 * loading flag.
 */
package app.activity.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.parau.videochat.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.activity.EntryIconData;
import app.activity.config.EntryPresenter;
import app.databinding2.AbstractChatEntryBinding;
import app.ingress.entry.callback.CountProvider;

public class GiftEntryCallback implements EntryPresenter.EntryCallback {

    public final ChatEntryCard owner;
    public final ViewGroup container;
    public final Activity activity;
    public final CountProvider entryCallback;
    public final String entrySource;
    public final String roomId;

    public GiftEntryCallback(ChatEntryCard owner, ViewGroup entry, Activity activity,
                             CountProvider entryCallback, String entrySource, String roomId) {
        this.owner = owner;
        this.container = entry;
        this.activity = activity;
        this.entryCallback = entryCallback;
        this.entrySource = entrySource;
        this.roomId = roomId;
    }

    @Override
    public void onSuccess(Object object) {
        // The result must be an EntryIconData, or the cast throws.
        EntryIconData entryIconData = (EntryIconData) object;
        owner.shouldAnimate = true;
        // initEntry frameLayout
        AbstractChatEntryBinding binding = (AbstractChatEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.layout_video_chat_entry_icon, container, false);
        float radius_owner = entryIconData.ratio;
        binding.setClickListener(v -> {
            switch (v.getId()) {
                case R.id.chat_entry:
                    // Tapping the entry finishes it with the source label video; the activity must
                    // be an RxAppCompatActivity or the cast fails at click time.
                    ChatEntryCard.finishEntry(owner, (RxAppCompatActivity) activity, entryCallback, "video", entrySource);
                    break;
            }
        });
        // initEntry chatentryview
        ChatEntryCard.setupEntry(owner, binding.chatEntry, binding.tipContainer, binding.getRoot(), binding.rootLayout,
                activity, entryCallback, binding, container, entryIconData, roomId);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the loading flag is reset; no view is inflated.
        owner.isLoading = false;
    }
}
