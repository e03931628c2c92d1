/*
 * Abstract holder for a chat message row: the sender's icon, the message layout with its content
 * and extra text views, and a send-state view. All are assigned once in the constructor and
 * exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

/** A received match text: the sender's icon, the message with its extra line, and its state. */
public abstract class ChatItemBinding extends LayoutBinding {
    public final ImageView iconView;
    public final LinearLayout messageLayout;
    public final TextView contentText;
    public final TextView extraTextView;
    /**
     * Typed as the app's SendStateView, so subclasses must pass that class or a subclass of it.
     */
    public final SendStateView messageStatusView;

    protected ChatItemBinding(Object bindingComponent, View root, ImageView iconView,
            LinearLayout messageLayout, TextView contentText, TextView extraTextView,
            SendStateView messageStatusView) {
        super(bindingComponent, root);
        this.iconView = iconView;
        this.messageLayout = messageLayout;
        this.contentText = contentText;
        this.extraTextView = extraTextView;
        this.messageStatusView = messageStatusView;
    }
}
