/*
 * Keeps the text field, send button, touch view and translate switch of the message input layout
 * as public final fields. A subclass finds the views and passes them in this constructor's
 * argument order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvavan.chat.utility.SwitchButton;

/** The views of layout/video_message_input that the code reads. */
public abstract class VideoMessageInputBaseBinding extends LayoutBinding {
    public final EditText inputEditText;
    public final ImageView sendButton;
    public final View touchView;
    public final SwitchButton translateSwitch;

    protected VideoMessageInputBaseBinding(Object bindingComponent, View root, EditText inputEditText,
            ImageView sendButton, View touchView, SwitchButton translateSwitch) {
        super(bindingComponent, root);
        this.inputEditText = inputEditText;
        this.sendButton = sendButton;
        this.touchView = touchView;
        this.translateSwitch = translateSwitch;
    }
}
