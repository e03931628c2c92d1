package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Built by the mapper over layout/layout_emoji_unlock, whose views the code does not look up. */
public class LayoutEmojiUnlockBinding extends LayoutBinding {
    public LayoutEmojiUnlockBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        invalidateAll();
    }
}
