/*
 * Opens a paid picture after UnlockMessageFragment has unlocked it. run clears the model's locked
 * flag, opens the full-screen viewer from the local path with the picture view as its source, and
 * marks the picture viewed. On success, PictureViewedConsumer redraws the item's row.
 */
package chat.message;

import android.content.Context;
import android.view.View;

import app.chat.message.MessageReadHelper;
import app.message.MediaMessageModel;
import app.message.MessageModel;
import app.message.items.PictureMessageModel;

import com.lorvavan.chat.module.display.DisplayPictureActivity;

import app.rx.empty.EmptyErrorConsumer;

public final class PictureOpenTask implements Runnable {
    public final MessageChatFragment fragment;
    /**
     * When built by onMessageClick, model and picture are the same object, so clearing locked on
     * model also affects picture.
     */
    public final MessageModel model;
    public final View sourceView;
    public final PictureMessageModel picture;
    public final View itemView;


    public PictureOpenTask(MessageChatFragment fragment, MessageModel model, View sourceView, PictureMessageModel picture,
            View itemView) {
        this.fragment = fragment;
        this.model = model;
        this.sourceView = sourceView;
        this.picture = picture;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        ((PictureMessageModel) model).locked = false;
        MessageChatFragment fragment = this.fragment;
        Context context = fragment.getContext();
        MediaMessageModel picture = this.picture;
        String localPath = picture.localPath;
        DisplayPictureActivity.start(context, sourceView, localPath);
        MessageReadHelper.markViewed(picture, fragment.bindUntilDestroy(), new PictureViewedConsumer(this),
                new EmptyErrorConsumer());
    }
}
