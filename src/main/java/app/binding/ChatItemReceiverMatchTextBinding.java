/*
 * Connects an inflated row to the five views its base class holds. A static table maps each view
 * id to a slot, and the public constructor has mapBindings fill a six-slot array from the view
 * tree. The private constructor then casts slots 1 to 5 into the base constructor in the order
 * that constructor declares them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.content.adapter.SendStateView;

import com.parau.videochat.R;

/** Binds chat_item_receiver_match_text to ChatItemBinding. */
public class ChatItemReceiverMatchTextBinding extends ChatItemBinding {
    /**
     * Keys are view ids and values are indices into the array mapBindings returns; slot 0 is left
     * out of the table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.extra_text_view, 4);
        sViewsWithIds.put(R.id.message_status_view, 5);
    }

    public ChatItemReceiverMatchTextBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ChatItemReceiverMatchTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (SendStateView) bindings[5]);
        invalidateAll();
    }
}
