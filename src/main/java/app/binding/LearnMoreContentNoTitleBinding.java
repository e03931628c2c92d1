package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/learn_more_content_no_title, whose views the code does not look up. */
public class LearnMoreContentNoTitleBinding extends LayoutBinding {
    public LearnMoreContentNoTitleBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
