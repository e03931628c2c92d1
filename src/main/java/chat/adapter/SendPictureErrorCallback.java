/*
 * Handles a failed picture download for a sent message by attaching the row's listeners anyway. No
 * image is loaded, and the error itself is ignored.
 */
package chat.adapter;

import binder.BaseViewHolder;

import app.binding.ViewSendPictureBinding;

import od.ChatMessage;

import io.reactivex.functions.Consumer;

public final class SendPictureErrorCallback implements Consumer {
    public final SendPictureBinder binder;
    public final BaseViewHolder holder;
    public final ChatMessage message;

    public SendPictureErrorCallback(ChatMessage message, SendPictureBinder binder, BaseViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        SendPictureBinder sendMediaItem = this.binder;
        BaseViewHolder baseViewHolder = this.holder;
        ChatMessage chatMessage = this.message;
        // Listeners are attached only if the picture view exists, still has a context, and is
        // still tagged with this exact message. A row rebound to another message is left
        // untouched.
        if (!(((ViewSendPictureBinding) baseViewHolder.binding).ivPicture == null || ((ViewSendPictureBinding) baseViewHolder.binding).ivPicture.getContext() == null)
                && ((ViewSendPictureBinding) baseViewHolder.binding).ivPicture.getTag() == chatMessage) {
            sendMediaItem.bindListeners(baseViewHolder, chatMessage);
        }
    }
}
