package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/phone_binding_reward_page, whose views the code does not look up. */
public class PhoneBindingRewardPageBinding extends LayoutBinding {
    public PhoneBindingRewardPageBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
