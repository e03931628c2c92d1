/*
 * Holds typed references to an unlock card layout: the card root, a label, a shimmer frame, a
 * button frame, a coin text and a close image. It binds no variables. The public constructor maps
 * six slots with mapBindings. The private constructor passes five of them to the superclass, keeps
 * the root card as cardView and clears its tag. The dirty flags only mark a pending rebind, and
 * executeBindings does nothing with them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UnlockCardBinding extends AbstractUnlockCardBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids take slots 1 to 5, and slot 0 is the root card, hence six slots.
        sViewsWithIds.put(com.parau.videochat.R.id.tv_unlock, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.shimmer, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.fl_btn, 3);
        sViewsWithIds.put(com.parau.videochat.R.id.tv_coins, 4);
        sViewsWithIds.put(com.parau.videochat.R.id.iv_close, 5);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public UnlockCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UnlockCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is button frame, close image, shimmer frame, coins text, then label
        // text, which is why the slot indices run 3, 5, 2, 4, 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root card isn't passed to the superclass and is stored here instead.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit replaces the all-ones start value, so hasPendingBindings stays
            // true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true regardless of id and keeps nothing.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, but no view is written, so a rebind has no
            // visible effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
