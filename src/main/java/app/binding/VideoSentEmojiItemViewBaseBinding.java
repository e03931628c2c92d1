/*
 * Holds the single image view of a sent emoji item as a public final field, set once by a subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The views of layout/video_sent_emoji_item_view that the code reads. */
public abstract class VideoSentEmojiItemViewBaseBinding extends LayoutBinding {
    public final ImageView image;

    protected VideoSentEmojiItemViewBaseBinding(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root);
        this.image = image;
    }
}
