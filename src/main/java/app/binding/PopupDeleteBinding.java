package app.binding;

import android.view.View;

import app.databinding2.PopwindowDeleteBinding;

/** The views of layout/popwindow_delete_conversation that the code reads. */
public abstract class PopupDeleteBinding extends PopwindowDeleteBinding {

    /** The root, the popup's content and its delete control, as the kept video history reads it. */
    public final View popupView;

    protected PopupDeleteBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.popupView = root;
    }
}
