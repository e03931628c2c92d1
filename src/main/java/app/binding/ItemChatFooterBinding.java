/*
 * Looks up the seventeen views of the chat footer, from the reply panel to the sticker button, and
 * passes them to ChatFooterBinding. The id table gives them slots 1 to 17. The private constructor
 * reorders them into the parent's parameter list and casts each to its type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.utility.SwitchButton;

import com.parau.videochat.R;

/** Built by the mapper over layout/item_chat_footer: finds its views. */
public class ItemChatFooterBinding extends ChatFooterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_panel, 1);
        sViewsWithIds.put(R.id.reply_header, 2);
        sViewsWithIds.put(R.id.reply_recycler, 3);
        sViewsWithIds.put(R.id.empty_add_reply, 4);
        sViewsWithIds.put(R.id.voice, 5);
        sViewsWithIds.put(R.id.keyboard, 6);
        sViewsWithIds.put(R.id.input_edit, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.btn_reply_list, 9);
        sViewsWithIds.put(R.id.translate_switch, 10);
        sViewsWithIds.put(R.id.translate, 11);
        sViewsWithIds.put(R.id.voice_button, 12);
        sViewsWithIds.put(R.id.media_button, 13);
        sViewsWithIds.put(R.id.video, 14);
        sViewsWithIds.put(R.id.picture, 15);
        sViewsWithIds.put(R.id.gift, 16);
        sViewsWithIds.put(R.id.sticker, 17);
    }

    public ItemChatFooterBinding(View view, DataBindingComponent bindingComponent) {
        // 18 is one past the highest slot, 17 (sticker), so every id has room.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private ItemChatFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is not slot order: the empty-reply text in slot 4 comes first, the
        // gift icon in slot 16 second and the input field in slot 7 third. Most of these are
        // ImageViews, so a wrong slot number still compiles and binds a different button to the
        // field.
        super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[16], (EditText) bindings[7],
                (ImageView) bindings[5], (ImageView) bindings[13], (ImageView) bindings[15],
                (LinearLayout) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings[1],
                (RecyclerView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[17],
                (ImageView) bindings[11], (SwitchButton) bindings[10], (ImageView) bindings[14],
                (ImageView) bindings[12], (ImageView) bindings[6]);
        invalidateAll();
    }
}
