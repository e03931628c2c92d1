package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_splash: the code reads none of its views. */
public class ActivitySplashBinding extends LayoutBinding {
    public ActivitySplashBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
