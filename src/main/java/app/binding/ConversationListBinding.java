/*
 * Abstract holder: a subclass hands the list and the empty view to the protected constructor,
 * which stores them as public final fields. No variable or bind logic lives here.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.EmptyView;

/** The conversation list and its empty view. */
public abstract class ConversationListBinding extends LayoutBinding {
    public final RecyclerView recyclerView;
    public final EmptyView emptyView;

    protected ConversationListBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            EmptyView emptyView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
