/*
 * Binds a prompt layout with two ImageViews, two TextViews, a LinearLayout, a RelativeLayout and a
 * loading FrameLayout under a root FrameLayout. The views are mapped once into the base class and
 * nothing is bound afterwards, so each rebind only clears the dirty bit.
 */
package app.databinding2;

import com.parau.videochat.R;

public class RetryPromptBinding extends RetryPromptBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are found by id and slot 0 is the root, so mapBindings gets a count of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_prompt, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
        sViewsWithIds.put(R.id.ly_retry, 4);
        sViewsWithIds.put(R.id.img_refresh, 5);
        sViewsWithIds.put(R.id.tv_retry, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }
    public long mDirtyFlags = -1L;    public RetryPromptBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RetryPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the base class's parameters, not slot order, so slot 7, the loading
        // frame, is passed third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root is tagged for binding, so only its tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a pending pass, and requestRebind schedules executeBindings to
                // clear it.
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
        // With no bound values, clearing the flags under the lock is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
