/*
 * Binds a sent-sticker row with two independent inputs, the avatar url and the message. The base
 * class holds the avatar, container and state views, and this class keeps the sticker image.
 * setVariable routes id 64 to setAvatarUrl and id 40 to setMessage. Each setter stores its value,
 * reports its id and marks its own dirty bit: 0x1 for the avatar and 0x2 for the message. bind
 * redraws only the parts whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.notify.ImageLoader;

/** Binds chat_item_send_sticker to SendStickerBinding. */
public class ChatItemSendStickerBinding extends SendStickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.state_view, 3);
        sViewsWithIds.put(R.id.sticker_image, 4);
    }

    private final ImageView stickerImage;

    public ChatItemSendStickerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatItemSendStickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (FrameLayout) bindings[2],
                (SendStateView) bindings[3]);
        this.stickerImage = (ImageView) bindings[4];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (64 == variableId) {
            setAvatarUrl((String) variable);
        } else if (40 == variableId) {
            setMessage((Object) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(64);
        invalidate(0x1L);
    }

    @Override
    public void setMessage(Object message) {
        this.message = message;
        notifyPropertyChanged(40);
        invalidate(0x2L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // The bits are tested separately: flags 0x2 reload only the sticker, while 0x3 reloads
        // both the circular avatar and the sticker.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageLoader.loadCircleImage(avatarImage, avatarUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Null is passed as the url when the message is not a StickerMessage, null included.
            ImageLoader.load(stickerImage, message instanceof StickerMessage ? ((StickerMessage) message).url : null);
        }
    }
}
