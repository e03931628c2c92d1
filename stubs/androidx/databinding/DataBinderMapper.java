/*
 * Stand-in for the androidx data-binding runtime, which no registry serves: the members the
 * app's binding classes and screens call, doing the work of the real runtime.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Builds the binding class of a layout over its inflated views. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id of a root tag such as "layout/toast_0", or 0 where the mapper has none. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this one's layouts build on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
