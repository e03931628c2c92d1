/*
 * Abstract holder for the eleven views of the anchor's chat footer. They are the text input; the
 * gift, keyboard, picture, send, sticker, talk and voice buttons; an input divider; an SMS
 * countdown view; and a translate switch. All are assigned once in the constructor and exposed as
 * final fields, and the class declares no variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.SMSCountDownView;
import com.lorvavan.chat.utility.SwitchButton;

/** The views of layout/item_chat_anchor_footer that the code reads. */
public abstract class ChatAnchorFooterBinding extends LayoutBinding {
    public final EditText editText;
    public final ImageView giftButton;
    public final View inputDivider;
    public final ImageView keyboardButton;
    public final ImageView pictureButton;
    public final ImageView sendButton;
    public final SMSCountDownView smsCountDown;
    public final ImageView stickerButton;
    public final TextView talkButton;
    public final SwitchButton translateSwitch;
    public final ImageView voiceButton;

    /**
     * Parameters come in field order, so a subclass must pass the views in exactly this order. Two
     * ImageViews passed in swapped order would compile but land in the wrong fields.
     */
    protected ChatAnchorFooterBinding(Object bindingComponent, View root, EditText editText, ImageView giftButton,
            View inputDivider, ImageView keyboardButton, ImageView pictureButton, ImageView sendButton,
            SMSCountDownView smsCountDown, ImageView stickerButton, TextView talkButton, SwitchButton translateSwitch,
            ImageView voiceButton) {
        super(bindingComponent, root);
        this.editText = editText;
        this.giftButton = giftButton;
        this.inputDivider = inputDivider;
        this.keyboardButton = keyboardButton;
        this.pictureButton = pictureButton;
        this.sendButton = sendButton;
        this.smsCountDown = smsCountDown;
        this.stickerButton = stickerButton;
        this.talkButton = talkButton;
        this.translateSwitch = translateSwitch;
        this.voiceButton = voiceButton;
    }
}
