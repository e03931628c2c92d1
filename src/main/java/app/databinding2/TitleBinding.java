/*
 * Binds a title layout made of two TextViews, with no data variables. The constructor finds both
 * views by id, passes them to the base binding, keeps the root FrameLayout in its own field, and
 * registers itself on the root. Rebinding only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

public class TitleBinding extends TitleBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is the root and is not in this map, so mapBindings is given 3 slots.
        viewIdMap.put(R.id.title1, 1);
        viewIdMap.put(R.id.title2, 2);
    }
    /**
     * This field has the same name as the constructor parameter. Inside the private constructor,
     * an unqualified root refers to the View parameter.
     */
    public final FrameLayout root;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.root = (FrameLayout) bindings[0];
        // Clears the root's binding tag once it has been read, leaving the tag free for other
        // code.
        this.root.setTag(null);
        // The root parameter is used here. The binding is stored under the library's key so it can
        // be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables; every id is reported as set and its value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound to data, a rebind only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending rebind flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
