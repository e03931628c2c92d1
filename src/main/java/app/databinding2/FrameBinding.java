/*
 * Abstract base binding that holds one FrameLayout as a public final field, supplied by a subclass
 * together with its observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;

    public FrameBinding(Object bindingComponent, View root,
        int localFieldCount
        , FrameLayout frame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
