package app.binding;

import android.view.View;

import com.lorvavan.chat.ui.widgets.DataListView;
import com.lorvavan.chat.ui.widgets.RefreshListView;
import com.lorvavan.chat.ui.widgets.Toolbar;

/** A list screen: a toolbar over a refreshable list (blocked users) or a plain list (cities). */
public abstract class MatchState extends LayoutBinding {
    public final Toolbar toolbar;
    public final RefreshListView listView;
    public final DataListView list;

    protected MatchState(Object bindingComponent, View root, Toolbar toolbar, RefreshListView listView,
            DataListView list) {
        super(bindingComponent, root);
        this.toolbar = toolbar;
        this.listView = listView;
        this.list = list;
    }
}
