/*
 * Wires the city picker's toolbar, search box, title, city flow view and city list into
 * LiveMessageHandler. Views are found by id into an array, then cast and passed to the superclass
 * in slot order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.CityFlowView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.SearchEditText;
import com.lorvavan.chat.ui.widgets.Toolbar;

import com.parau.videochat.R;

/** Binds activity_select_cities to LiveMessageHandler. */
public class ActivitySelectCitiesBinding extends LiveMessageHandler {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five ids fill slots 1 to 5, in the same order as the constructor arguments below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.city_view, 4);
        sViewsWithIds.put(R.id.city_list, 5);
    }

    public ActivitySelectCitiesBinding(View view, DataBindingComponent bindingComponent) {
        // Length 6 is the highest slot, 5, plus one; a shorter array has no room for the city
        // list.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ActivitySelectCitiesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast throws ClassCastException while the picker is being built if the view under
        // that id has another type.
        super(bindingComponent, view,
                (Toolbar) bindings[1],
                (SearchEditText) bindings[2],
                (TextView) bindings[3],
                (CityFlowView) bindings[4],
                (OneRecyclerViewFixed) bindings[5]);
        // Runs after super, so everything the superclass stored exists before it is marked dirty.
        invalidateAll();
    }
}
