package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_star_info: the code reads none of its views. */
public class DialogStarInfoBinding extends ViewsOnlyBinding {
    public DialogStarInfoBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogStarInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
