package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds chat_item_receiver_sticker to ReceiverStickerBinding. */
public class ChatItemReceiverStickerBinding extends ReceiverStickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
    }

    public ChatItemReceiverStickerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ChatItemReceiverStickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (FrameLayout) bindings[2]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
}
