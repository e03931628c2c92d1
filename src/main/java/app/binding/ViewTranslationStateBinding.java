package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_translation_state, whose views the code does not look up. */
public class ViewTranslationStateBinding extends LayoutBinding {
    public ViewTranslationStateBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
