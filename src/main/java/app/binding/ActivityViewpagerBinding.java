package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_viewpager: the code reads none of its views. */
public class ActivityViewpagerBinding extends LayoutBinding {
    public ActivityViewpagerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
