/*
 * Looks up the chat bar's scene root, follow button and chat button by ID and passes them to the
 * base binding, which keeps them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.like.LikeButton;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_chat_bar: finds its views. */
public class ViewChatBarBinding extends ViewChatBarBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scene_root, 1);
        sViewsWithIds.put(R.id.follow_button, 2);
        sViewsWithIds.put(R.id.chat_button, 3);
    }

    public ViewChatBarBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings returns 4 slots, one past the highest index the map uses; slots 1 to 3
        // receive the views as the map numbers them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ViewChatBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 3, 2, 1 (chat_button, follow_button, scene_root), the order of the base
        // constructor's parameters.
        super(bindingComponent, root, (TextView) bindings[3], (LikeButton) bindings[2], (FrameLayout) bindings[1]);
        invalidateAll();
    }
}
