package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/** A screen whose content is one fragment, with the container of the campaign entry. */
public abstract class NotifyViewModel extends LayoutBinding {
    public final FrameLayout entryContainer;

    protected NotifyViewModel(Object bindingComponent, View root, FrameLayout entryContainer) {
        super(bindingComponent, root);
        this.entryContainer = entryContainer;
    }
}
