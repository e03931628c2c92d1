/*
 * Binds a ConstraintLayout root holding a notice text and a button, and it passes both to
 * NoticeBinding. No variables are bound, so the dirty-flag cycle only goes from the refresh bit
 * set at construction to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.parau.videochat.R;

public class NoticeBinding2 extends NoticeBinding {
    /**
     * The notice text maps to slot 1 and the button to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_notice, 1);
        sViewsWithIds.put(R.id.fl_got, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public NoticeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null,
                sViewsWithIds));
    }
    private NoticeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 2 comes before the text in slot 1 in the base constructor's
        // arguments.
        super(bindingComponent, root, 0, (StateAnimatorButton) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Storing the binding under the data binding key lets the library return it for this root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Construction ends with one refresh bit set and a rebind requested.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every id is reported as set, although nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view depends on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
