/*
 * Binds a reward layout of a title, two text views and two plain View items under a root
 * ConstraintLayout. It binds no variables, so executeBindings only clears the flag that
 * invalidateAll sets in the constructor.
 */
package app.databinding2;

import com.parau.videochat.R;

public class RewardBinding extends RewardBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are mapped by id and slot 0 is the root ConstraintLayout, which matches the
        // count of 6.
        sViewsWithIds.put(R.id.binding_title, 1);
        sViewsWithIds.put(R.id.reward_one_dot, 2);
        sViewsWithIds.put(R.id.reward_one_con, 3);
        sViewsWithIds.put(R.id.reward_two_dot, 4);
        sViewsWithIds.put(R.id.reward_two_con, 5);
    }
    public long mDirtyFlags = -1L;    public RewardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RewardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order follows the base class's parameters: each pair passes slot 3 before 2 and slot
        // 5 before 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Only the root has a binding tag to clear, because the other views are found by id.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view for later lookup by the library.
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
        // The pass only resets the flags, since no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
