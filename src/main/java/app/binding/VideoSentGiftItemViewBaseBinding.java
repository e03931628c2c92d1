/*
 * Keeps the image and title text of a sent gift item and one title variable. The subclass
 * implements setTitle, and getTitle returns the last stored title, or null before any set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views and variables of layout/video_sent_gift_item_view that the code reads. */
public abstract class VideoSentGiftItemViewBaseBinding extends LayoutBinding {
    public final ImageView image;
    public final TextView titleText;
    protected String mTitle;

    protected VideoSentGiftItemViewBaseBinding(Object bindingComponent, View root, ImageView image, TextView titleText) {
        super(bindingComponent, root);
        this.image = image;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
