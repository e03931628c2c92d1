/*
 * Binds a received-sticker row: the base class takes the avatar and the message container, and
 * this class keeps the sticker image itself. A message object set through setVariable or
 * setMessage drives what that image loads. setMessage marks dirty bit 0x1, and bind reloads the
 * sticker only when that bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

import app.main.core.module.chat.history.binder.message.model.StickerMessage;
import app.notify.ImageLoader;

/** Binds chat_item_receiver_sticker to ReceiverStickerBinding. */
public class ChatItemReceiverStickerBinding extends ReceiverStickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.sticker_image, 3);
    }

    private final ImageView stickerImage;

    public ChatItemReceiverStickerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatItemReceiverStickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (FrameLayout) bindings[2]);
        this.stickerImage = (ImageView) bindings[3];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 40, the same id setMessage reports; the value is passed on as a plain
        // Object, so a value of any type is taken here.
        if (40 == variableId) {
            setMessage((Object) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMessage(Object message) {
        this.message = message;
        notifyPropertyChanged(40);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // A message that is not a StickerMessage, including null, hands ImageLoader a null url
            // rather than failing a cast.
            ImageLoader.load(stickerImage, message instanceof StickerMessage ? ((StickerMessage) message).url : null);
        }
    }
}
