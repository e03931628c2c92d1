/*
 * Gives the city picker code direct references to its views. A subclass constructor has already
 * found them and sets them once; they are never reassigned. The class does no lookup or binding of
 * its own, so all behaviour lives in the screens that read these fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.lorvavan.chat.ui.widgets.CityFlowView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.SearchEditText;
import com.lorvavan.chat.ui.widgets.Toolbar;

/** The city picker: a toolbar, a search box, the picked cities and the list. */
public abstract class LiveMessageHandler extends LayoutBinding {
    public final Toolbar toolbar;
    public final SearchEditText searchInput;
    public final TextView titleText;
    public final CityFlowView cityView;
    public final OneRecyclerViewFixed cityList;

    protected LiveMessageHandler(Object bindingComponent, View root, Toolbar toolbar,
            SearchEditText searchInput, TextView titleText, CityFlowView cityView, OneRecyclerViewFixed cityList) {
        super(bindingComponent, root);
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.cityView = cityView;
        this.cityList = cityList;
    }
}
