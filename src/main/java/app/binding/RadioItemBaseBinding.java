package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/** The views of layout/item_radio that the code reads. */
public abstract class RadioItemBaseBinding extends LayoutBinding {
    public final TextView label;
    public final RadioButton radio;

    protected RadioItemBaseBinding(Object bindingComponent, View root, TextView label, RadioButton radio) {
        super(bindingComponent, root);
        this.label = label;
        this.radio = radio;
    }
}
