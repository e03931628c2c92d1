/*
 * Binds the learn-more dialog: a card whose RelativeLayout includes a learn_more_content layout as
 * a nested binding. This binding evaluates no expressions of its own, so each lifecycle call
 * mainly forwards to the include. invalidateAll invalidates it, hasPendingBindings asks it, and
 * executeBindings runs it after clearing this binding's bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.parau.videochat.R;


public final class LearnMoreDialogBinding extends LearnMoreBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The include declared under slot 1, the RelativeLayout, is stored at
        // slot 2 as a LearnMoreContentBinding.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"learn_more_content"},
                new int[]{2},
                new int[]{R.layout.learn_more_content});
        // Slots 3 to 8 come by id. Slot 0 is the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x2.
     */
    public long mDirtyFlags = -1L;

    public LearnMoreDialogBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.mapBindings(__internalComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LearnMoreDialogBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        super(__internalComponent, view
                , (LearnMoreContentBinding) bindings[2], (ImageView)bindings[5], (RecyclerView)bindings[7], (TextView)bindings[4], (ViewSwitcher)bindings[6]
        );
        // The include gets this as its containing binding when one is present.
        if (content != null) {
            setContainedBinding(content);
        }
        ((CardView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Bit 0x1 comes only from onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so both are pending for the same pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since this binding's executeBindings
        // is what runs it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Only field id 0 at index 0 is observed; it sets 0x1 and returns true. Any other index or
        // field id returns false, which asks for no rebind.
        switch (index) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this binding's pass.
        executeBindingsOn(content);
    }

}
