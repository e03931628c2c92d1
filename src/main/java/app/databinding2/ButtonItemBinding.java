/*
 * Binds a list-item layout holding an icon, a title and a right-hand image, and it has no bound
 * variables. The public constructor walks the root with mapBindings into a four-slot array. The
 * private constructor passes slots 1 to 3 to the superclass and keeps slot 0 as buttonLayout.
 * After that, mDirtyFlags only records whether a rebind is pending, and executeBindings clears it
 * without touching any view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonItemBinding extends AbstractButtonItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the ids start at 1 and the array needs four slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.parau.videochat.R.id.iv_icon, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.iv_title, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.iv_right, 3);
    }
    // views
    @NonNull
    public final com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout buttonLayout;

    public ButtonItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observable local fields, so nothing is observed. The
        // views follow the superclass parameter order, not slot order: slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonLayout = (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[0];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with the single bit that means a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing, so a caller can't tell from the result
            // whether a variable belongs here.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets a
            // fresh bit for the next pass. The snapshot is never read because no view depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
