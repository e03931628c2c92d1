package app.binding;

import android.view.View;

import app.databinding2.PopwindowDeleteBinding;

/** The views of layout/popwindow_delete_conversation that the code reads. */
public abstract class PopupDeleteBinding extends PopwindowDeleteBinding {

    protected PopupDeleteBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
