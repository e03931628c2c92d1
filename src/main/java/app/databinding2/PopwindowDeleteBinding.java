package app.databinding2;

import android.view.View;

import app.binding.LayoutBinding;

/**
 * layout/popwindow_delete_conversation as the history and conversation lists read it: {@code deleteView} is its
 * root, the popup's content and the delete control.
 */
public abstract class PopwindowDeleteBinding extends LayoutBinding {
    public final View deleteView;

    protected PopwindowDeleteBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.deleteView = root;
    }
}
