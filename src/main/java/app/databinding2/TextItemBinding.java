/*
 * Binds a frame that wraps one TextView, with one String variable. setText or setVariable stores
 * the string, sets bit 0x1, notifies observers and schedules a rebind. executeBindings pushes the
 * string into the TextView when the text changed or a full rebind is pending (bit 0x2). No id map
 * is used: both views are found by their binding tags alone.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends TextBaseBinding  {

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id map means only tagged views are collected: 2 slots, the root
        // frame at 0 and the TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // bindings holds the layout's views in layout order
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (TextView) bindings[1]
                );
        // Both views were found by their binding tags, which are cleared once they have been read.
        this.frame.setTag(null);
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "all" bit. Combined with the text bit 0x1, it makes the 0x3 mask
                // tested in executeBindings.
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
        // 39 is the same id that setText passes to notifyPropertyChanged. If the value is not a
        // String, the cast throws ClassCastException.
        if (39 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // The bit is set under the lock that executeBindings holds while it reads and clears
            // the flags, so the change cannot be lost mid-rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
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
            // Snapshots and clears the flags in one locked step. A setText arriving later sets 0x1
            // again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Example: after construction the flags are 0x2, so the current mText is pushed even if
        // setText was never called. Later, setText("hi") sets 0x1 and the test passes again.
        if ((dirtyFlags & 0x3L) != 0) {
                // TextViewBindingAdapter.setText skips the call when the content is unchanged,
                // which avoids needless layout passes.
                TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // pending rebind flags: 0x1 text, 0x2 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
