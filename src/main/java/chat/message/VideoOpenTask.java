/*
 * Opens a locked video after UnlockMessageFragment has unlocked it. run clears the model's locked
 * flag, converts it to video info and launches the video screen for the target with source
 * "message". It then marks the video viewed, and VideoViewedConsumer redraws its row on success.
 */
package chat.message;

import android.content.Context;
import android.view.View;

import app.chat.message.MessageReadHelper;
import app.message.items.VideoMessageModel;

import co.chatsdk.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.mine.VideoActivity;

import app.rx.empty.EmptyErrorConsumer;

public final class VideoOpenTask implements Runnable {
    public final MessageChatFragment fragment;
    public final VideoMessageModel model;
    /**
     * The tapped item view; VideoViewedConsumer reads its tag as the row's ViewHolder.
     */
    public final View sourceView;

    public VideoOpenTask(MessageChatFragment fragment, VideoMessageModel model, View sourceView) {
        this.fragment = fragment;
        this.model = model;
        this.sourceView = sourceView;
    }

    @Override
    public final void run() {
        final VideoMessageModel model = this.model;
        model.locked = false;
        AnchorVideoInfo info = MessageReadHelper.toVideoInfo(model);
        MessageChatFragment fragment = this.fragment;
        Context context = fragment.getContext();
        VideoActivity.launch(context, info, fragment.targetJid, "message");
        MessageReadHelper.markViewed(model, fragment.bindUntilDestroy(), new VideoViewedConsumer(this),
                new EmptyErrorConsumer());
    }
}
