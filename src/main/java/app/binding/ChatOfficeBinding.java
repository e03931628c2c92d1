/*
 * Abstract holder for the footer's text field and its picture and send buttons. A subclass finds
 * the views and passes them to the protected constructor, which stores them as public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** The views of layout/item_chat_office_footer that the code reads. */
public abstract class ChatOfficeBinding extends LayoutBinding {
    public final EditText editText;
    public final ImageView pictureButton;
    public final ImageView sendButton;

    protected ChatOfficeBinding(Object bindingComponent, View root, EditText editText, ImageView pictureButton,
            ImageView sendButton) {
        super(bindingComponent, root);
        this.editText = editText;
        this.pictureButton = pictureButton;
        this.sendButton = sendButton;
    }
}
