/*
 * Keeps the image and title text of a received gift item, plus two variables: a message of any
 * type and a title string. The subclass implements the setters, and the getters return what was
 * last stored, or null before any set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views and variables of layout/video_received_gift_item_view that the code reads. */
public abstract class VideoReceivedGiftItemViewBaseBinding extends LayoutBinding {
    public final ImageView image;
    public final TextView titleText;
    protected Object mMessage;
    protected String mTitle;

    protected VideoReceivedGiftItemViewBaseBinding(Object bindingComponent, View root, ImageView image,
            TextView titleText) {
        super(bindingComponent, root);
        this.image = image;
        this.titleText = titleText;
    }

    public abstract void setMessage(Object message);

    public Object getMessage() {
        return mMessage;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
