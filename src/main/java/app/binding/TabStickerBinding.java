package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/tab_sticker, whose views the code does not look up. */
public class TabStickerBinding extends LayoutBinding {
    public TabStickerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
