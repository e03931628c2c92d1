/*
 * Binds a FrameLayout root holding a recycler view and two empty-state views, and it passes them
 * to LikeFragmentBinding. No variables are bound, so a rebind only clears the one refresh bit that
 * construction sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.LikeShipEmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewFixed;
import com.parau.videochat.R;

public class LikeShipBinding extends LikeFragmentBinding {
    /**
     * The ids map to slots 1 to 3: recycler, EmptyView and LikeShipEmptyView. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.orv, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.likeShipEmptyView, 3);
    }

    public final FrameLayout mboundView0;


    public LikeShipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null,
                sViewsWithIds));
    }
    private LikeShipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 2, then slot 3, then slot 1, so its parameter order differs from
        // the slot numbering.
        super(bindingComponent, root, 0, (EmptyView) bindings[2], (LikeShipEmptyView) bindings[3],
                (OneRecyclerViewFixed) bindings[1]);
        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets the library look it up from the view later.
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
            // This reports pending work only while the refresh bit set by invalidateAll has not
            // yet been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any id yields true; the object passed in is ignored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock matches the one in invalidateAll, so a refresh requested from another
            // thread is not half-applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
