/*
 * Maps the call page's five child views by id into the base class and keeps a dirty flag. It binds
 * no variables or expressions, so executeBindings only clears that flag. The constructor's
 * invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports true until that
 * pass has run.
 */
package app.databinding2;

import com.parau.videochat.R;

public class CallPageBinding extends app.binding.FragmentAnchorWaitModeLayoutBinding  {

    /**
     * Slots 1 to 5 are found by view id. Slot 0 is the tagged root ConstraintLayout, which gives
     * the count of 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_page_view, 1);
        sViewsWithIds.put(R.id.call_detail, 2);
        sViewsWithIds.put(R.id.call_reject, 3);
        sViewsWithIds.put(R.id.call_accept, 4);
        sViewsWithIds.put(R.id.call_cancel, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The field starts at -1 so every bit is dirty until invalidateAll in the constructor sets it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;    public CallPageBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CallPageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order; for example, slot
        // 4 (the Lottie view) is passed first.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout) bindings[3]
            , (com.lorvavan.chat.module.match.MatchPageHeadView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the library find this binding from its root view.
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
        // Nothing here reads bound values, so clearing the flags under the lock is the whole pass,
        // and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
