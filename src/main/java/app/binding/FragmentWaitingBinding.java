package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/fragment_waiting, whose views the code does not look up. */
public class FragmentWaitingBinding extends LayoutBinding {
    public FragmentWaitingBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
