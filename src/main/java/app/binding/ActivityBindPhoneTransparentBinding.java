package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_bind_phone_transparent: the code reads none of its views. */
public class ActivityBindPhoneTransparentBinding extends LayoutBinding {
    public ActivityBindPhoneTransparentBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ActivityBindPhoneTransparentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
