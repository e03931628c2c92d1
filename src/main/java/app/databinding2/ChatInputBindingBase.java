/*
 * Adapts ChatAnchorFooterBinding to the constructor shape ChatInputBinding uses: binding
 * component, root, a field count, then the footer's views. It declares no fields or methods of its
 * own.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.SMSCountDownView;
import com.lorvavan.chat.utility.SwitchButton;

import app.binding.ChatAnchorFooterBinding;

/** ChatInputBinding's base: the anchor's chat footer (item_chat_anchor_footer) as its footer reads it. */
public abstract class ChatInputBindingBase extends ChatAnchorFooterBinding {
    protected ChatInputBindingBase(Object bindingComponent, View root, int localFieldCount, EditText editText,
            ImageButton gift, ImageView divide, ImageButton keyboard, LinearLayout messageControl, ImageButton picture,
            ImageView send, SMSCountDownView smsCountDown, ImageButton sticker, TextView talk, SwitchButton toggle,
            ImageButton voice) {
        // The superclass takes its views in the order listed here, from editText through voice, so
        // the order of these arguments must match it.
        super(bindingComponent, root, editText, gift, divide, keyboard, picture, send, smsCountDown, sticker, talk,
                toggle, voice);
    }
}
