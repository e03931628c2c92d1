/*
 * Holds the entry icon's views and a click-handler variable. Subclasses decide how setClickHandler
 * stores and applies the listener, while getClickHandler only reads the protected field back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.lorvavan.chat.module.activities.view.ChatEntryView;

/** The views and variables of layout/layout_main_entry_icon that the code reads. */
public abstract class MainEntryBinding extends LayoutBinding {
    public final ChatEntryView chatEntry;
    public final ImageView iconView;
    /**
     * Null until a subclass sets it.
     */
    protected View.OnClickListener mClickHandler;

    protected MainEntryBinding(Object bindingComponent, View root, ChatEntryView chatEntry, ImageView iconView) {
        super(bindingComponent, root);
        this.chatEntry = chatEntry;
        this.iconView = iconView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
