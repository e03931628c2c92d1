package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/** The call screen, a fragment host. */
public abstract class LiveBinding extends LayoutBinding {
    public final FrameLayout fragmentContainer;
    public final FrameLayout fragmentConnect;

    protected LiveBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout fragmentContainer, FrameLayout fragmentConnect) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.fragmentConnect = fragmentConnect;
    }
}
