/*
 * Holds the video history screen's header and fragment container in final fields. Views are found
 * by id and cast into the fields, then the binding is marked dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;

import com.parau.videochat.R;

/** Binds activity_video_history: the video history screen: a header and the fragment container. */
public class ActivityVideoHistoryBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.toolbar goes to slot 1, but that slot is cast to MessageChatHeader below; the view
        // under this id must be that type, or construction throws.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public final MessageChatHeader toolbar;
    public final FrameLayout fragmentContainer;

    public ActivityVideoHistoryBinding(View view, DataBindingComponent bindingComponent) {
        // Length 3 leaves room for slots 1 and 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityVideoHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.toolbar = (MessageChatHeader) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        // Comes last, once both fields are set.
        invalidateAll();
    }
}
