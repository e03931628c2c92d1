/*
 * Holds the call screen's two frame containers for fragments to be placed into; a subclass
 * constructor hands them in, and they never change for the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/** The call screen, a fragment host. */
public abstract class LiveBinding extends LayoutBinding {
    public final FrameLayout fragmentContainer;
    public final FrameLayout fragmentConnect;

    protected LiveBinding(Object bindingComponent, View root, FrameLayout fragmentContainer,
            FrameLayout fragmentConnect) {
        super(bindingComponent, root);
        this.fragmentContainer = fragmentContainer;
        this.fragmentConnect = fragmentConnect;
    }
}
