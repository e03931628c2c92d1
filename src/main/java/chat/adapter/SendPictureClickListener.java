/*
 * Click handler for a sent picture. It forwards the message and the row's item view, not the
 * clicked image, to the binder's listener, and does nothing when no listener is set.
 */
package chat.adapter;

import android.view.View;

import binder.BaseViewHolder;

import od.ChatMessage;

public final class SendPictureClickListener implements View.OnClickListener {
    public final SendPictureBinder binder;
    public final ChatMessage message;
    public final BaseViewHolder holder;

    public SendPictureClickListener(ChatMessage message, SendPictureBinder binder, BaseViewHolder holder) {
        this.binder = binder;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SendPictureBinder sendMediaItem = this.binder;
        ChatMessage chatMessage = this.message;
        BaseViewHolder baseViewHolder = this.holder;
        if (sendMediaItem.listener != null) {
            // Unlike ItemClickListener, it does not tag the item view with its holder first.
            sendMediaItem.listener.onMessageClick(chatMessage, baseViewHolder.itemView);
        }
    }
}
