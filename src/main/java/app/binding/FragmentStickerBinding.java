package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_sticker: the code reads none of its views. */
public class FragmentStickerBinding extends LayoutBinding {
    public FragmentStickerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentStickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        setRootTag(view);
        invalidateAll();
    }
}
