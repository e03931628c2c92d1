package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.chat.ui.widgets.Toolbar;

/** The language screen: a toolbar and the container of the language rows. */
public abstract class ActivityLanguageEditBinding extends LayoutBinding {
    public final Toolbar toolbar;
    public final LinearLayout radioContainer;

    protected ActivityLanguageEditBinding(Object bindingComponent, View root, Toolbar toolbar,
            LinearLayout radioContainer) {
        super(bindingComponent, root);
        this.toolbar = toolbar;
        this.radioContainer = radioContainer;
    }
}
