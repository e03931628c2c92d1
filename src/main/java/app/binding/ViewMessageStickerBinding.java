package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/view_message_sticker, whose views the code does not look up. */
public class ViewMessageStickerBinding extends LayoutBinding {
    public ViewMessageStickerBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
