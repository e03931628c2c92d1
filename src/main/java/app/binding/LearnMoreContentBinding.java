package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/learn_more_content, whose views the code does not look up. */
public class LearnMoreContentBinding extends LayoutBinding {
    public LearnMoreContentBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
