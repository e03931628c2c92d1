/*
 * Keeps the text view and the translated mark image of a received text item as public final
 * fields. A subclass sets them once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout/video_received_text_item_view that the code reads. */
public abstract class VideoReceivedTextItemViewBaseBinding extends LayoutBinding {
    public final TextView textView;
    public final ImageView translatedMark;

    protected VideoReceivedTextItemViewBaseBinding(Object bindingComponent, View root, TextView textView,
            ImageView translatedMark) {
        super(bindingComponent, root);
        this.textView = textView;
        this.translatedMark = translatedMark;
    }
}
