package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds dialog_video_insufficient: the code reads none of its views. */
public class DialogVideoInsufficientBinding extends LayoutBinding {
    public DialogVideoInsufficientBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private DialogVideoInsufficientBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
