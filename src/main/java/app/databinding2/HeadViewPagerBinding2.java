/*
 * Maps a HeadView and an RtlViewPager from a root LinearLayout into the base binding. It has no
 * variables, so a rebind only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding2;

import com.parau.videochat.R;

public class HeadViewPagerBinding2 extends HeadViewPagerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 come from these ids. Slot 0 is the tagged root, so mapBindings gets a
        // count of 3.
        sViewsWithIds.put(R.id.headview, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts fully dirty; the constructor's invalidateAll then narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;    public HeadViewPagerBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HeadViewPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.ui.widgets.HeadView) bindings[1]
            , (com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root, so the library can return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks that a pass is pending, and requestRebind then schedules
                // executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Clears the flag so hasPendingBindings returns false. There are no view updates to make.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
