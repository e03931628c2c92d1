package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_language_preference_dialog: the code reads none of its views. */
public class FragmentLanguagePreferenceDialogBinding extends LayoutBinding {
    public FragmentLanguagePreferenceDialogBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
