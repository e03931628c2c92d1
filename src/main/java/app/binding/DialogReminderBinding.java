package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_reminder: the code reads none of its views. */
public class DialogReminderBinding extends ViewsOnlyBinding {
    public DialogReminderBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogReminderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
