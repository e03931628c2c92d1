/*
 * Declares a received-sticker row's avatar image and message frame as final fields. It also
 * declares a message field that concrete subclasses fill through the abstract setMessage.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A received sticker: the sender's avatar and the sticker. */
public abstract class ReceiverStickerBinding extends LayoutBinding {
    public final ImageView avatarImage;
    public final FrameLayout messageLayout;
    /**
     * Starts as null, and nothing in this class writes to it.
     */
    protected Object message;

    protected ReceiverStickerBinding(Object bindingComponent, View root, ImageView avatarImage,
            FrameLayout messageLayout) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.messageLayout = messageLayout;
    }

    public abstract void setMessage(Object message);
}
