package app.binding;

import android.view.View;

/** The views of layout/popwindow_delete_conversation that the code reads. */
public abstract class PopupDeleteBinding extends LayoutBinding {

    protected PopupDeleteBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
