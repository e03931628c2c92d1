/*
 * Binds a chat entry row and forwards a click listener to its ChatEntryView. setClickListener
 * stores the listener, sets bit 0x1 and requests a rebind. executeBindings then takes the flags
 * under the lock and installs the listener on chatEntry when either that bit or the full-rebind
 * bit 0x2 is set. The constructor ends with invalidateAll, so the first pass always applies
 * whatever listener is held, even null.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatEntryBinding extends AbstractChatEntryBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the chat entry view, is not in this map. It is found by its tag, which the
        // constructor clears afterwards, and slot 0 is the root.
        sViewsWithIds.put(com.parau.videochat.R.id.chat_tip_root, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.chat_tip, 3);
    }

    public ChatEntryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ChatEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvavan.chat.module.activities.view.ChatEntryView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the two views that carried them, now that both are held in fields.
        this.chatEntry.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full rebind. It is kept apart from the listener bit so that
            // executeBindings can test both with one mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of clickListener
        if (48 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException here, while null is
            // accepted and later clears the row's listener.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Other ids report false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified before the rebind is queued, so they see the new
        // listener before it reaches the view.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers the listener bit and the full-rebind bit. For example, after
        // setClickListener alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the listener is
        // installed.
        if((dirtyFlags & 0x3L) != 0) {
                this.chatEntry.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
