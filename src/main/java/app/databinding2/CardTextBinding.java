/*
 * Binds a card layout whose only variable is a click listener, and that listener goes to both the
 * cancel and the confirm text. mapBindings collects eight views into slots and the base
 * constructor receives them. setClickListener and invalidateAll mark dirty bits under the object's
 * lock and ask for a rebind. executeBindings later takes and clears those bits and applies the
 * listener to both text views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

public class CardTextBinding extends CardTextBindingBase {
    /**
     * Each entry maps a view id to its index in the array that mapBindings fills; slots 0 to 2
     * have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.scroller, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.divider_h, 6);
        sViewsWithIds.put(R.id.divider_v, 7);
    }

    public final androidx.cardview.widget.CardView mboundView0;


    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null,
                sViewsWithIds));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5],
                (View) bindings[6], (View) bindings[7], (ScrollView) bindings[4], (TextView) bindings[3]);
        // The two text views and the root are captured first, then their tags are cleared; the
        // binding itself is stored under the separate data binding key below.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = ((androidx.cardview.widget.CardView) bindings[0]);
        this.mboundView0.setTag(null);
        // Registering this object on the root under the library's data binding key lets the
        // library find the binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting the full-refresh bit makes the first executeBindings apply the listener, null or
        // not, even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit replaces the flags rather than OR-ing into them, which loses
                // nothing: executeBindings tests 0x1 and 0x2 together.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 48 is accepted; any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        if (48 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 records the listener change; a null listener still passes through and clears
            // both click handlers on the next rebind.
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
            // The flags are read and reset in one locked step, so a change that arrives during the
            // view updates sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelText.setOnClickListener(clickListener);
            this.confirmText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
