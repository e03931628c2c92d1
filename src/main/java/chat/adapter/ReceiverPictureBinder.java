/*
 * Binds a received picture message to its chat row. onBind sets the outgoing flag, hides the
 * avatar, shows a placeholder and tags the picture view with the message. It then resolves the
 * picture URL asynchronously through the activity's lifecycle provider. Each outcome re-checks the
 * tag, attaches listeners through bindListeners, and loads the image from the resolved path or, on
 * error, from the picture key. Last, a story tip is shown or hidden.
 */
package chat.adapter;

import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.chat.content.AbsMessageFragment;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.parau.videochat.R;

import binder.BaseViewHolder;

import util.FileUtils;

import app.binding.ChatItemReceiverPictureBinding;

import ed.ChatActions;

import app.chat.message.UserSession;

import ge.StoryExtra;

import od.ChatMessage;

import io.reactivex.functions.Consumer;

import app.session.SessionManager;

public final class ReceiverPictureBinder extends ChatActions<ChatMessage, ChatItemReceiverPictureBinding> {
    public ReceiverPictureBinder(AbsMessageFragment absMessageFragment) {
        super(absMessageFragment);
    }

    /**
     * Called from both lookup callbacks, so these listeners are set only once the lookup finishes.
     * The avatar click opens user info through ViewContextClickListener.
     */
    public static void bindListeners(ReceiverPictureBinder binder, BaseViewHolder baseViewHolder, ChatMessage chatMessage) {
        ((ChatItemReceiverPictureBinding) baseViewHolder.binding).ivPicture.setOnClickListener(new ItemClickListener(binder, baseViewHolder, chatMessage));
        ((ChatItemReceiverPictureBinding) baseViewHolder.binding).ivAvatar.setOnClickListener(new ViewContextClickListener());
        ((ChatItemReceiverPictureBinding) baseViewHolder.binding).ivPicture.setOnLongClickListener(new ItemLongClickListener(binder, chatMessage));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }

    @Override
    public final int getItemOffset() {
        // Received picture rows use offset 0, while sent picture rows use 40.
        return 0;
    }

    @Override
    public final void onBind(final BaseViewHolder<ChatItemReceiverPictureBinding> holder, final ChatMessage chatMessage) {
        // outgoing is captured once and reused by both callbacks when they draw the picture.
        final boolean outgoing = chatMessage.outgoing;
        holder.binding.setOutgoing(outgoing);
        super.onBind(holder, chatMessage);
        final ChatItemReceiverPictureBinding chatItemReceiverPictureBinding = holder.binding;
        hideView(chatItemReceiverPictureBinding.ivAvatar);
        chatItemReceiverPictureBinding.ivPicture.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());
        // The tag marks which message this view currently shows. The callbacks compare it by
        // identity, so a result that arrives after the row is rebound to another message is
        // ignored.
        chatItemReceiverPictureBinding.ivPicture.setTag(chatMessage);
        // The cast assumes the row's context is a VideoChatActivity; any other context throws
        // ClassCastException.
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        FileUtils.subscribeWithLifecycle(UserSession.getInstance().getRepository().getPictureUrl(chatMessage.pictureKey), context.getLifecycleProvider(), new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                String path = (String) obj;
                View view = holder.binding.ivPicture;
                if (!(view == null || view.getContext() == null) && view.getTag() == chatMessage) {
                    // The resolved path is stored on the message before the listeners are attached
                    // and the image is loaded.
                    chatMessage.localPath = path;
                    ReceiverPictureBinder.bindListeners(ReceiverPictureBinder.this, holder, chatMessage);
                    ImageBindingAdapter.receiverPicture(holder.binding.ivPicture, path, outgoing);
                }
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) throws Exception {
                View view = holder.binding.ivPicture;
                // Same guard as the success path: a missing view, a detached context or a
                // different tagged message skips the update.
                if (view != null && view.getContext() != null && view.getTag() == chatMessage) {
                    ReceiverPictureBinder.bindListeners(ReceiverPictureBinder.this, holder, chatMessage);
                    // Fall back to the original picture key when the URL could not be resolved
                    ImageBindingAdapter.receiverPicture(holder.binding.ivPicture, chatMessage.pictureKey, outgoing);
                }
            }
        });
        // The tip shows only when a story tip is pending, the message type is 1 and the extra is a
        // StoryExtra. Otherwise it is hidden.
        if (!SessionManager.hasStoryMsgTip() || chatMessage.messageType != 1 || !(chatMessage.extra instanceof StoryExtra)) {
            chatItemReceiverPictureBinding.tipView.setVisibility(View.GONE);
        } else {
            showTip(chatItemReceiverPictureBinding.tipView);
        }
    }
}
