/*
 * Binds the beauty sticker panel to a CallState model. The constructor maps six views into the
 * base class and calls invalidateAll. setModel stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later reads and clears the bits, then updates the title's visibility
 * and, on a full refresh (bit 0x2), the list's layout manager. The dirty bits are always read and
 * written under the object's own lock.
 */
package app.databinding2;

import com.lorvavan.chat.module.live.CallState;

import com.lorvavan.chat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.parau.videochat.R;

/**
 * The one binding here with a variable: a CallState model that decides whether the title is shown.
 */
public class BeautyStickerBinding extends BeautyBinding  {

    /**
     * Maps three view ids to slots 3 to 5 of the bindings array. Slots 0 to 2 are the tagged root,
     * title and list, so mapBindings is given a count of 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.beauty_retract, 3);
        sViewsWithIds.put(R.id.tv_guide_effects, 4);
        sViewsWithIds.put(R.id.bv_sticker, 5);
    }
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows the flags
     * to 0x2.
     */
    public long mDirtyFlags = -1L;    public BeautyStickerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BeautyStickerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lorvavan.chat.ui.widgets.BeautyView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the binding tags of the tagged views removes the markers that mapBindings used
        // to place them in their slots.
        this.titleText.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering this binding on the root lets the data binding library return this instance
        // when asked for that view's binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Sets bit 0x2, so the first pass applies both the title visibility and the layout
        // manager.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 10 is taken, as the model. Any other id returns false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setModel((CallState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setModel(@androidx.annotation.Nullable CallState Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying property 10 tells observers of this binding about the new model at once. The
        // views themselves change only later, when executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setModel call that arrives
            // during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallState model = this.model;
        int modelTitleTextVISIENIGNEDGONE = 0;

        // Mask 0x3 covers both a model change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                    // A null model compares unequal to NORMAL and so hides the title. NORMAL gives
                    // VISIBLE, and null or any other state gives GONE.
                    boolean modelNormal = model == CallState.NORMAL;
                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= modelNormal ? 0x8L : 0x4L;
                    }
                    // the title is only shown in normal mode
                    modelTitleTextVISIENIGNEDGONE = ((modelNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setVisibility(modelTitleTextVISIENIGNEDGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation. A setModel call sets just 0x1, so it does not
            // replace the horizontal layout manager.
            this.listView.setLayoutManager(RecyclerViewHelper.linearLayoutManager(getRoot().getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL));
        }
    }
}
