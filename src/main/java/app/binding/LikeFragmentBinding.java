package app.binding;

import android.view.View;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.LikeShipEmptyView;

/** The like lists: the list, its empty view and its status view. */
public abstract class LikeFragmentBinding extends LayoutBinding {
    public final OneRecyclerViewFixed recyclerView;
    public final LikeShipEmptyView emptyView;
    public final EmptyView statusView;

    protected LikeFragmentBinding(Object bindingComponent, View root, OneRecyclerViewFixed recyclerView,
            LikeShipEmptyView emptyView, EmptyView statusView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.statusView = statusView;
    }
}
