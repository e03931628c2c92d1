package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.SMSCountDownView;
import com.lorvavan.chat.utility.SwitchButton;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_chat_anchor_footer: finds its views. */
public class ItemChatAnchorFooterBinding extends ChatAnchorFooterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sms_count_down, 1);
        sViewsWithIds.put(R.id.input_divider, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.talk_button, 4);
        sViewsWithIds.put(R.id.send, 5);
        sViewsWithIds.put(R.id.translate_switch, 6);
        sViewsWithIds.put(R.id.voice, 7);
        sViewsWithIds.put(R.id.keyboard, 8);
        sViewsWithIds.put(R.id.picture, 9);
        sViewsWithIds.put(R.id.gift, 10);
        sViewsWithIds.put(R.id.sticker, 11);
    }

    public ItemChatAnchorFooterBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private ItemChatAnchorFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[3], (ImageView) bindings[10], (View) bindings[2],
                (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[5],
                (SMSCountDownView) bindings[1], (ImageView) bindings[11], (TextView) bindings[4],
                (SwitchButton) bindings[6], (ImageView) bindings[7]);
        invalidateAll();
    }
}
