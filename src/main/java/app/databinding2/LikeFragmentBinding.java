/*
 * Binding base for the like lists that keeps the list, its empty view and its status view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.LikeShipEmptyView;

/** The like lists (layout/fragment_like): the list, its empty view and its status view. LikeShipBinding binds it. */
public abstract class LikeFragmentBinding extends ViewDataBinding {
    public final OneRecyclerViewFixed recyclerView;
    public final LikeShipEmptyView emptyView;
    public final EmptyView statusView;

    /**
     * The parameters come in the reverse of the field order (statusView, emptyView, recyclerView),
     * so a caller must pass them in that order.
     */
    public LikeFragmentBinding(Object bindingComponent, View root, int localFieldCount, EmptyView statusView,
            LikeShipEmptyView emptyView, OneRecyclerViewFixed recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.statusView = statusView;
    }
}
