/*
 * Fills a received picture row after the base class's binding: the peer's avatar, the picture
 * passed with its locked flag, the story tip or none, and the row's handlers on the picture
 * itself.
 */
package app.main.core.module.chat.history.binder.picture;

import android.view.View;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.parau.videochat.R;

import app.binding.ChatItemReceiverPictureBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import app.session.SessionManager;
import app.video.chat.module.message.data.extra.story.StoryExtra;
import binder.BaseViewHolder;

/**
 * A picture the other side sent, blurred while it is locked, with the auto-story tip under a
 * story-line message.
 */
public class PictureReceivedBinder extends BaseChatItem<PictureMessage, ChatItemReceiverPictureBinding> {

    public PictureReceivedBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ChatItemReceiverPictureBinding> holder, PictureMessage message) {
        super.bind(holder, message);
        ChatItemReceiverPictureBinding binding = holder.binding;
        showPeerAvatar(binding.ivAvatar);
        // PictureSentBinder.source takes the first non-empty of thumbnailPath, resourcesPath,
        // thumbnailUrl and imageUrl, so sent and received rows pick a picture the same way; all
        // empty gives null.
        ImageBindingAdapter.receiverPicture(binding.ivPicture, PictureSentBinder.source(message), message.locked);
        if (SessionManager.hasStoryMsgTip() && message.extraType == 1L && message.extra instanceof StoryExtra) {
            showAutoStoryTip(binding.tipView);
        } else {
            // The tip is hidden otherwise because RecyclerView reuses rows, and a row that showed
            // a story tip may now hold a plain picture.
            binding.tipView.setVisibility(View.GONE);
        }
        listenToRow(binding.ivPicture, message, holder.itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }
}
