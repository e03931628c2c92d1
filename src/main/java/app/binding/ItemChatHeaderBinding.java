/*
 * Finds the chat header's back button, avatar, name, report button and status text and keeps them
 * as final fields. The id table maps them to slots 1 to 5, and the public constructor maps the
 * root into a six-slot array. The private one casts each slot into its field before invalidating.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds layout/item_chat_header, the bar of MessageChatHeader: back, the avatar, the name, the peer's online status and report. */
public class ItemChatHeaderBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.report_button, 4);
        sViewsWithIds.put(R.id.status_text, 5);
    }

    public final ImageView backButton;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final ImageView reportButton;
    public final TextView statusText;

    public ItemChatHeaderBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ItemChatHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.backButton = (ImageView) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.reportButton = (ImageView) bindings[4];
        // Slot 5 must hold a TextView; another view type throws ClassCastException when the
        // binding is built.
        this.statusText = (TextView) bindings[5];
        invalidateAll();
    }
}
