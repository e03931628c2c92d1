/*
 * Binds the coin panel layout, which includes a learn-more child layout, and passes refresh work
 * on to that child's binding. The child is the one observed field, in slot 0. A whole-object
 * change in the child sets bit 0x1, while invalidateAll sets bit 0x2 and also invalidates the
 * child. hasPendingBindings is true while either this binding or the child has dirty bits.
 * executeBindings clears this binding's flags and then runs the child's pending bindings.
 */
package app.databinding2;

import com.parau.videochat.R;

public class CoinsPanelBinding extends CoinsPanelBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The included layout sits inside the view at slot 1, and its binding
        // is stored at slot 2, which is why slot 2 is cast to LearnMoreContentBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"learn_more_content"},
                new int[] {2},
                new int[] { R.layout.learn_more_content});
        // Slots 3 to 8 are found by view id. Slots 0 and 1 are tagged views, and slot 2 is the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public long mDirtyFlags = -1L;    public CoinsPanelBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CoinsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the included binding and matched by
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LearnMoreContentBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ViewSwitcher) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the RelativeLayout that hosts the include. Its binding tag is cleared once
        // mapping is done.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh also reapplies the included layout's
        // bindings.
        learnMoreContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding whose own flags are clear still reports pending work while its child has
        // changes it has not yet applied.
        if (learnMoreContent.hasPendingBindings()) {
            return true;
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
            case 0 :
                // only the included layout is observed
                LearnMoreContentBinding changed = (LearnMoreContentBinding) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the library's id for all properties. Only that id sets bit 0x1 and returns
     * true, which asks the library to schedule a rebind. Any other field id returns false and
     * changes nothing.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run in this same pass, after this binding's flags have been
        // cleared.
        executeBindingsOn(learnMoreContent);
    }
}
