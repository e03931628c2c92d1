/*
 * Finds the recharge list views by id and hands them, with a LinearLayout, to a list base class.
 * It has no variables, so its own dirty flag only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListWithRecyclerBinding;

import com.parau.videochat.R;

/** Built by the mapper over layout/video_recharge: finds its views. */
public class VideoRechargeBinding extends ListWithRecyclerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_text, 2);
        sViewsWithIds.put(R.id.v_touch, 3);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then sets it to 1, so a new
     * instance reports pending bindings until executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public VideoRechargeBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private VideoRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, which the table does not fill, is cast to LinearLayout. Slots 1 to 3 come from
        // the table.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1],
                (TextView) bindings[2], (View) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view, so hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
