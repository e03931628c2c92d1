/*
 * Binds a LinearLayout root containing a Toolbar and another LinearLayout, with no variables. The
 * constructor maps three slots and invalidates, and executeBindings only clears the single
 * invalidate bit because there is nothing to bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.Toolbar;
import com.parau.videochat.R;

public class ToolbarGroupBinding extends AbstractToolbarGroupBinding {

    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final LinearLayout groupLayout;

    public ToolbarGroupBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 the toolbar and 2 the view with id ll_group, with both of
        // the last two found through SPARSE_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SPARSE_IDS));
    }

    private ToolbarGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[2], (Toolbar) bindings[1]);
        this.groupLayout = (LinearLayout)bindings[0];
        this.groupLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Static initializers run in textual order when the class is first initialized, before any
        // constructor, so these ids are in place by the time mapBindings reads them.
        SPARSE_IDS.put(R.id.toolbar, 1);
        SPARSE_IDS.put(R.id.ll_group, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

}
