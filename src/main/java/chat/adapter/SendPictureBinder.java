/*
 * Binds a sent picture message to its chat row, showing the current user's avatar and the
 * message's delivery state. If the message already has a resourcePath, the listeners are attached
 * at once. Otherwise the picture is downloaded into the repository cache and mapped by
 * PicturePathMapper. The result goes to SendPictureSuccessCallback or SendPictureErrorCallback,
 * and each attaches the listeners once it confirms the row still shows the message.
 */
package chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.parau.videochat.R;

import binder.BaseViewHolder;

import io.reactivex.Observable;

import util.FileUtils;

import app.binding.ViewSendPictureBinding;

import co.chatsdk.core.session.NM;

import ed.ChatActions;

import app.chat.message.UserSession;

import he.PicturePathMapper;
import he.PictureRepository;

import java.io.File;

import je.FileNameUtils;

import od.ChatMessage;

public final class SendPictureBinder extends ChatActions<ChatMessage, ViewSendPictureBinding> {

    public SendPictureBinder(AbsMessageFragment absMessageFragment) {
        super(absMessageFragment);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_picture;
    }

    @Override
    public final int getItemOffset() {
        // Sent picture rows use an offset of 40, against 0 for received picture rows.
        return 40;
    }

    /**
     * Called directly when the file is local and from both download callbacks. Each call replaces
     * the view's previous click and long-click listeners.
     */
    public final void bindListeners(BaseViewHolder<ViewSendPictureBinding> baseViewHolder, final ChatMessage chatMessage) {
        baseViewHolder.binding.ivPicture.setOnClickListener(new SendPictureClickListener(chatMessage, this, baseViewHolder));
        baseViewHolder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                SendPictureBinder.this.getClass();
                ChatActions.openProfile(context);
            }
        });
        baseViewHolder.binding.ivPicture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // The long press is consumed only when a listener exists to receive it.
                if (SendPictureBinder.this.listener != null) {
                    SendPictureBinder.this.listener.onMessageLongClick(chatMessage, view);
                }
                return SendPictureBinder.this.listener != null;
            }
        });
    }

    @Override
    public final void onBind(final BaseViewHolder<ViewSendPictureBinding> baseViewHolder, final ChatMessage chatMessage) {
        super.onBind(baseViewHolder, chatMessage);
        final ViewSendPictureBinding viewSendPictureBinding = baseViewHolder.binding;
        viewSendPictureBinding.setAvatarUrl(NM.currentUser().getAvatarURL());
        viewSendPictureBinding.stateView.updateMessageState(chatMessage, this.listener);
        // The tag identifies the message this view shows. The download callbacks compare it by
        // identity before touching the view, so a recycled row is not updated with another
        // message's picture.
        viewSendPictureBinding.ivPicture.setTag(chatMessage);
        // A non-empty resourcePath means the file is already available, so the download is skipped
        // and only the listeners are attached.
        if (!TextUtils.isEmpty(chatMessage.resourcePath)) {
            bindListeners(baseViewHolder, chatMessage);
            return;
        }
        // The cast assumes the row's context is a VideoChatActivity; any other context throws
        // ClassCastException.
        VideoChatActivity context = (VideoChatActivity) baseViewHolder.itemView.getContext();
        PictureRepository repository = UserSession.getInstance().getRepository();
        String pictureKey = chatMessage.pictureKey;
        // Download into the repository's cache directory, named after the picture key
        Observable download = repository.downloadPicture(pictureKey, repository.cacheDir + File.separator + FileNameUtils.getFileName(pictureKey));
        PicturePathMapper mapper = new PicturePathMapper();
        // The download result is mapped before either callback runs. The success callback expects
        // a String array holding the thumbnail path and the resource path.
        FileUtils.subscribeWithLifecycle(new io.reactivex.internal.operators.observable.ObservableMap<>(download, mapper), context.getLifecycleProvider(), new SendPictureSuccessCallback(chatMessage, this, baseViewHolder), new SendPictureErrorCallback(chatMessage, this, baseViewHolder));
    }
}
