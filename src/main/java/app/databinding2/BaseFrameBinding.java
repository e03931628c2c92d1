/*
 * Abstract base binding that holds a single FrameLayout as a public final field; a subclass finds
 * the view and passes it in, along with its observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    public final FrameLayout frame;

    public BaseFrameBinding(Object bindingComponent, View root,
        int localFieldCount
        , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
