package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

import imageload.LoadException;
import imagerequest.ImageRequestListener;
import task.TaskRunnable;

/**
 * When the entry drawable loads, queues TaskRunnable kind 3 on the entry view. A failed load does
 * nothing.
 */
public final class EntryImageLoadCallback implements ImageRequestListener<Drawable> {
    public final ChatEntryPresenter owner;
    public final ChatEntryView entryView;
    public final View anchorView;

    public EntryImageLoadCallback(View view, ChatEntryPresenter chatEntryPresenter, ChatEntryView chatEntryView) {
        this.owner = chatEntryPresenter;
        this.entryView = chatEntryView;
        this.anchorView = view;
    }

    @Override
    public final void onLoadFailed(LoadException loadException) {
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
        View anchorView = this.anchorView;
        View entryView = this.entryView;
        // post runs the task later on the UI thread, not inside this callback.
        entryView.post(new TaskRunnable(3, this.owner, anchorView, entryView));
    }
}
