package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_contact_us: the code reads none of its views. */
public class ActivityContactUsBinding extends LayoutBinding {
    public ActivityContactUsBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
