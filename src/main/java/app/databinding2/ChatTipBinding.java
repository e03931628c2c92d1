/*
 * Binds a tip layout whose single data variable is a click listener. setVariable or
 * setClickHandler stores the listener, marks it dirty, notifies observers and schedules a rebind.
 * executeBindings then attaches the listener to the ChatEntryView. The flags hold 0x1 for "handler
 * changed" and 0x2 for "rebind all". Both writers and the reader take the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.activities.view.ChatEntryView;
import com.parau.videochat.R;

public class ChatTipBinding extends ChatEntryBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only two ids are mapped. Slot 0, the root, and slot 1, the ChatEntryView, are found by
        // mapBindings through their binding tags, which is why the array has 4 slots.
        viewIdMap.put(R.id.chat_tip_root, 2);
        viewIdMap.put(R.id.chat_tip, 3);
    }

    public ChatTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // bindings holds the layout's views at the indexes given in viewIdMap
    private ChatTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChatEntryView) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                );
        // These two views were found by their binding tags. The tags are cleared once read, so
        // they no longer hold binding data.
        this.chatEntry.setTag(null);
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit. Together with 0x1 it makes the 0x3 mask that
                // executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 48 is the same id that setClickHandler passes to notifyPropertyChanged. If the value is
        // not an OnClickListener, the cast throws ClassCastException.
        if (48 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        // This lock pairs with the read-and-clear in executeBindings, so a bit set while a rebind
        // is running is kept for the next rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. Changes made after
            // this point set fresh bits and cause a further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // The test passes after either a new handler (0x1) or a full invalidate (0x2). Right after
        // construction the flags are 0x2, so the listener is applied once with whatever
        // mClickHandler holds.
        if ((dirtyFlags & 0x3L) != 0) {
                this.chatEntry.setOnClickListener(clickHandler);
        }
    }
    // pending rebind flags: 0x1 click handler, 0x2 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
