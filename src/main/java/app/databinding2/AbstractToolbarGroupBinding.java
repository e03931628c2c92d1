package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.chat.ui.widgets.Toolbar;

import app.binding.ActivityLanguageEditBinding;

/** ToolbarGroupBinding's base: the language screen's toolbar and the group of its rows. */
public abstract class AbstractToolbarGroupBinding extends ActivityLanguageEditBinding {
    protected AbstractToolbarGroupBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout group, Toolbar toolbar) {
        super(bindingComponent, root, toolbar, group);
    }
}
