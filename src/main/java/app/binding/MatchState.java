package app.binding;

import android.view.View;

import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.Toolbar;

/** A list screen: a toolbar over a refreshable list (blocked users) or a plain list (cities). */
public abstract class MatchState extends LayoutBinding {
    public final Toolbar toolbar;
    public final OneRecyclerViewFixed listView;
    public final OneRecyclerViewFixed list;

    protected MatchState(Object bindingComponent, View root, Toolbar toolbar, OneRecyclerViewFixed listView,
            OneRecyclerViewFixed list) {
        super(bindingComponent, root);
        this.toolbar = toolbar;
        this.listView = listView;
        this.list = list;
    }
}
