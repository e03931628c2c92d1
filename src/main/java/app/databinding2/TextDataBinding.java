/*
 * Abstract base binding that exposes a single TextView and a mutable ChatData slot. A subclass
 * implements setData to take the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.video.chat.module.message.menu.ChatData;

public abstract class TextDataBinding extends ViewDataBinding {
    public final TextView textView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public ChatData mData;

    public TextDataBinding(Object bindingComponent, View root,
        int localFieldCount
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setData(ChatData data);
}
