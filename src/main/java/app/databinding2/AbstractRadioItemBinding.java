package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.binding.LayoutBinding;

/** The views of layout/item_radio that the code reads: the row's name and its radio button. */
public abstract class AbstractRadioItemBinding extends LayoutBinding {
    public final RadioButton radio;
    public final TextView label;

    protected AbstractRadioItemBinding(Object bindingComponent, View root, int localFieldCount,
            RadioButton radio, TextView label) {
        super(bindingComponent, root);
        this.radio = radio;
        this.label = label;
    }
}
