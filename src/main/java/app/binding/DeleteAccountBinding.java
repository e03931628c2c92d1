/*
 * Abstract holder: the protected constructor stores the FrameLayout a subclass passes in as the
 * public final field parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/** The delete-account screen, a fragment host (parent). */
public abstract class DeleteAccountBinding extends LayoutBinding {
    public final FrameLayout parent;

    protected DeleteAccountBinding(Object bindingComponent, View root, FrameLayout parent) {
        super(bindingComponent, root);
        this.parent = parent;
    }
}
