/*
 * Abstract base binding that exposes one ContentLoadingProgressBar as a final field, supplied by a
 * subclass along with its observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
    public final ContentLoadingProgressBar progressBar;

    public ProgressBinding(Object bindingComponent, View root,
        int localFieldCount
        , ContentLoadingProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
