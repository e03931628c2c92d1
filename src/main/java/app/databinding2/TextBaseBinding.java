package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** One line of text in a frame (layout/item_text). TextItemBinding binds it from mText. */
public abstract class TextBaseBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final TextView textView;
    public String mText;

    public TextBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.textView = textView;
    }

    public abstract void setText(String text);
}
