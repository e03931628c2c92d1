package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_gift: the code reads none of its views. */
public class FragmentGiftBinding extends LayoutBinding {
    public FragmentGiftBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
