/*
 * Declares a received story-question row's avatar, message layout, title text and auto-story tip
 * text as final fields. It also declares a protected message that concrete subclasses set through
 * the abstract setMessage. The constructor hands the root to LayoutBinding before it stores the
 * four views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A received story question: the sender's avatar, the title and the auto-story tip. */
public abstract class ReceiverWelriVelBinding extends LayoutBinding {
    public final ImageView avatarImage;
    public final LinearLayout messageLayout;
    public final TextView titleText;
    public final TextView autoStoryTip;
    /**
     * Starts as null, and nothing in this class writes to it.
     */
    protected Object message;

    protected ReceiverWelriVelBinding(Object bindingComponent, View root, ImageView avatarImage,
            LinearLayout messageLayout, TextView titleText, TextView autoStoryTip) {
        super(bindingComponent, root);
        this.avatarImage = avatarImage;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.autoStoryTip = autoStoryTip;
    }

    public abstract void setMessage(Object message);
}
