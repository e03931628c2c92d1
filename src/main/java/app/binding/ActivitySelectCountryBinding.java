/*
 * Holds the country picker's search box, list and confirm row in its own final fields. The public
 * constructor maps ids to slots, and the private one casts each slot into its field and then marks
 * the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.lorvavan.chat.ui.widgets.SearchEditText;

import com.parau.videochat.R;

/** Binds activity_select_country: the country picker: a search box, the list, and the confirm row. */
public class ActivitySelectCountryBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the field order below; a new view needs the next slot and a larger
        // array length.
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.country_list, 2);
        sViewsWithIds.put(R.id.confirm_layout, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    /**
     * Set once in the constructor; a field is null if the layout has no view with its id.
     */
    public final SearchEditText searchInput;
    public final OneRecyclerViewFixed countryList;
    public final LinearLayout confirmLayout;
    public final TextView confirmButton;

    public ActivitySelectCountryBinding(View view, DataBindingComponent bindingComponent) {
        // Length 5 covers slots 1 to 4. The mapping sits in the this(...) argument because Java
        // allows no statement before a constructor call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActivitySelectCountryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // super must come first, so the fields are filled after it.
        super(bindingComponent, view);
        this.searchInput = (SearchEditText) bindings[1];
        this.countryList = (OneRecyclerViewFixed) bindings[2];
        this.confirmLayout = (LinearLayout) bindings[3];
        this.confirmButton = (TextView) bindings[4];
        // Comes last, once every field is assigned.
        invalidateAll();
    }
}
