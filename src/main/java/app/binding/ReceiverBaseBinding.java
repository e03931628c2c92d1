package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

/** The views of chat_item_receiver_video_call: the caller's avatar, the bubble, its video icon and text. */
public abstract class ReceiverBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RoundedImageView avatar;
    public final ImageView video;
    public final LinearLayout bubble;
    /** The avatar and the bubble under the names the missed-call row gives them. */
    public final RoundedImageView avatarImage;
    public final LinearLayout messageLayout;

    protected ReceiverBaseBinding(Object bindingComponent, View root, TextView titleText, RoundedImageView avatar,
            ImageView video, LinearLayout bubble) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.avatar = avatar;
        this.video = video;
        this.bubble = bubble;
        this.avatarImage = avatar;
        this.messageLayout = bubble;
    }
}
