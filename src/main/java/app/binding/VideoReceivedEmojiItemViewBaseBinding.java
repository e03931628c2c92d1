/*
 * Holds the single image view of a received emoji item as a public final field, set once by a
 * subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The views of layout/video_received_emoji_item_view that the code reads. */
public abstract class VideoReceivedEmojiItemViewBaseBinding extends LayoutBinding {
    public final ImageView image;

    protected VideoReceivedEmojiItemViewBaseBinding(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root);
        this.image = image;
    }
}
