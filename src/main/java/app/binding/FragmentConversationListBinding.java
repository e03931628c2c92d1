/*
 * Finds the recycler view and the empty view of the conversation list by id and passes them to
 * ConversationListBinding's constructor, then calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.EmptyView;

import com.parau.videochat.R;

/** Binds fragment_conversation_list to ConversationListBinding. */
public class FragmentConversationListBinding extends ConversationListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentConversationListBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: 0 is not read, 1 is the list and 2 the empty view, matching the casts
        // below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentConversationListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (RecyclerView) bindings[1],
                (EmptyView) bindings[2]);
        invalidateAll();
    }
}
