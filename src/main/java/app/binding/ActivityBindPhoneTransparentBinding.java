package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds activity_bind_phone_transparent: the code reads none of its views. */
public class ActivityBindPhoneTransparentBinding extends LayoutBinding {
    public ActivityBindPhoneTransparentBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
