/*
 * Binds a dialog with a shine view, a background, three click buttons, three call buttons and
 * three item_windows includes inside a LinearLayout. It evaluates no expressions of its own; its
 * work is keeping the three nested bindings in step. invalidateAll, hasPendingBindings and
 * executeBindings each visit them in the order window1, window2, window3. onFieldChange maps
 * observed fields at indexes 0, 1 and 2 to bits 0x1, 0x2 and 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.parau.videochat.R;

public final class WindowsDialogBinding extends WindowsBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots in all. The three includes sit in the LinearLayout at slot 1 and are stored at
        // slots 2, 3 and 4, all from the same item_windows layout.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"item_windows", "item_windows", "item_windows"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_windows, R.layout.item_windows, R.layout.item_windows});
        // Slots 5 to 12 come by id; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_shine, 5);
        sViewsWithIds.put(R.id.bg_windows, 6);
        sViewsWithIds.put(R.id.click1, 7);
        sViewsWithIds.put(R.id.click2, 8);
        sViewsWithIds.put(R.id.click3, 9);
        sViewsWithIds.put(R.id.call1, 10);
        sViewsWithIds.put(R.id.call2, 11);
        sViewsWithIds.put(R.id.call3, 12);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x8.
     */
    public long mDirtyFlags = -1L;

    public WindowsDialogBinding(View view, DataBindingComponent __internalComponent) {
        this(__internalComponent, view, mapBindings(__internalComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private WindowsDialogBinding(DataBindingComponent __internalComponent, View view, Object[] bindings) {
        // The base order is the background (6), calls 1 to 3 (10 to 12), clicks 1 to 3 (7 to 9),
        // the three includes (2 to 4), the LinearLayout (1), then the shine view (5).
        super(__internalComponent, view
                , (View)bindings[6], (StateAnimatorButton)bindings[10], (StateAnimatorButton)bindings[11], (StateAnimatorButton)bindings[12], (Button)bindings[7], (Button)bindings[8], (Button)bindings[9], (ItemWindowsBinding) bindings[2], (ItemWindowsBinding) bindings[3]
                , (ItemWindowsBinding) bindings[4], (LinearLayout)bindings[1], (View)bindings[5]
        );
        this.windowsLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll() sets only bit 0x8. Bits 0x1 to 0x4 are set by onFieldChange.
                mDirtyFlags = 0x8L;
        }
        // The three includes are reset before requestRebind(), so their state matches this binding's.
        window1.invalidateAll();
        window2.invalidateAll();
        window3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock. The includes are then
            // asked in order, and the first one with pending work ends the scan.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (window1.hasPendingBindings()) {
            return true;
        }
        if (window2.hasPendingBindings()) {
            return true;
        }
        if (window3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Only field id 0 counts at each index. Any other field id, or an index above 2, returns
        // false, so no rebind is requested.
        switch (index) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onCallChanged(fieldId);
            case 2 :
                return onChangeWindowsOne(fieldId);
        }
        return false;
    }

    /**
     * Handles index 1 and sets bit 0x2 for field 0.
     */
    public final boolean onCallChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles index 2 and sets bit 0x4 for field 0.
     */
    public final boolean onChangeWindowsOne(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the flags, so they are just cleared. Each include then gets its
            // own executePendingBindings() call.
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings, in the same order that hasPendingBindings
        // checks them.
        window1.executePendingBindings();
        window2.executePendingBindings();
        window3.executePendingBindings();
    }

}
