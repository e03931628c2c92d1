package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds beauty_layout: the code reads none of its views. */
public class BeautyLayoutBinding extends LayoutBinding {
    public BeautyLayoutBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
