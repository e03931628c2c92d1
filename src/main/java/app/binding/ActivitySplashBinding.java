package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_splash: the code reads none of its views. */
public class ActivitySplashBinding extends LayoutBinding {
    public ActivitySplashBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
