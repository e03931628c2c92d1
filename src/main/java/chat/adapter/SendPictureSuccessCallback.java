/*
 * Applies a finished picture download to a sent message. It checks that there are at least two
 * paths and updates the row if it still shows the message. It then saves both paths to the
 * message's stored entity with DaoCore.
 */
package chat.adapter;

import android.view.View;

import co.chatsdk.core.dao.DaoCore;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;

import binder.BaseViewHolder;

import app.binding.ViewSendPictureBinding;

import od.ChatMessage;

import io.reactivex.functions.Consumer;

public final class SendPictureSuccessCallback implements Consumer {
    public final SendPictureBinder binder;
    public final BaseViewHolder holder;
    public final ChatMessage message;

    public SendPictureSuccessCallback(ChatMessage message, SendPictureBinder binder, BaseViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        SendPictureBinder sendMediaItem = this.binder;
        BaseViewHolder baseViewHolder = this.holder;
        ChatMessage chatMessage = this.message;
        // Expects the thumbnail path first and the full resource path second
        String[] paths = (String[]) obj;
        // A null or shorter array is ignored entirely, leaving the row and the entity unchanged.
        if (paths != null && paths.length >= 2) {
            View view = ((ViewSendPictureBinding) baseViewHolder.binding).ivPicture;
            // The identity check on the tag skips view updates for a recycled row. The entity
            // update below still runs, so the downloaded paths are saved either way.
            if (!(view == null || view.getContext() == null) && view.getTag() == chatMessage) {
                chatMessage.localPath = paths[0];
                // With resourcePath set, the next onBind of this same message object skips the
                // download.
                chatMessage.resourcePath = paths[1];
                sendMediaItem.bindListeners(baseViewHolder, chatMessage);
                ImageBindingAdapter.sendPicture(((ViewSendPictureBinding) baseViewHolder.binding).ivPicture, paths[0]);
            }
            sendMediaItem.getClass();
            if (chatMessage != null && chatMessage.getEntity() != null) {
                chatMessage.getEntity().setThumbnailResourcesPath(paths[0]);
                chatMessage.getEntity().setResourcesPath(paths[1]);
                DaoCore.updateEntity(chatMessage.getEntity());
            }
        }
    }
}
