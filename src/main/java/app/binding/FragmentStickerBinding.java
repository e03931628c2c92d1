package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_sticker: the code reads none of its views. */
public class FragmentStickerBinding extends LayoutBinding {
    public FragmentStickerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
