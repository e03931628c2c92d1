/*
 * Holds the country list and toolbar of the phone-binding country picker. The constructor takes
 * the list first, then the toolbar, and stores each in a final field after LayoutBinding gets the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.Toolbar;

/** The views of layout/phone_binding_countrys_layout that the code reads. */
public abstract class PhoneBindingCountrysLayoutBaseBinding extends LayoutBinding {
    public final RecyclerView countryList;
    public final Toolbar toolbar;

    protected PhoneBindingCountrysLayoutBaseBinding(Object bindingComponent, View root, RecyclerView countryList,
            Toolbar toolbar) {
        super(bindingComponent, root);
        this.countryList = countryList;
        this.toolbar = toolbar;
    }
}
