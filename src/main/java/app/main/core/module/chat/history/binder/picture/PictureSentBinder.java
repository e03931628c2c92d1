package app.main.core.module.chat.history.binder.picture;

import android.text.TextUtils;

import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.parau.videochat.R;

import app.binding.ViewSendPictureBinding;
import app.chat.action.MessageActionListener;
import app.chat.history.binder.BaseChatItem;
import app.main.core.module.chat.history.binder.message.model.PictureMessage;
import binder.BaseViewHolder;

/**
 * A picture this user sent: the local copy while it is there, else the uploaded one, and its
 * sending state.
 */
public class PictureSentBinder extends BaseChatItem<PictureMessage, ViewSendPictureBinding> {

    public PictureSentBinder(MessageActionListener listener) {
        super(listener);
    }

    @Override
    public void bind(BaseViewHolder<ViewSendPictureBinding> holder, PictureMessage message) {
        super.bind(holder, message);
        ViewSendPictureBinding binding = holder.binding;
        showSelfAvatar(binding.ivAvatar);
        ImageBindingAdapter.sendPicture(binding.ivPicture, source(message));
        binding.stateView.updateMessageState(message, listener);
        listenToRow(binding.ivPicture, message, holder.itemView);
    }

    /** The first of the picture's thumbnail file, its file, its thumbnail and its address. */
    public static String source(PictureMessage message) {
        String[] sources = {message.thumbnailPath, message.resourcesPath, message.thumbnailUrl, message.imageUrl};
        for (String source : sources) {
            if (!TextUtils.isEmpty(source)) {
                return source;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_picture;
    }
}
