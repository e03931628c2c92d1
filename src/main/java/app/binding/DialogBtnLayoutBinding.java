/*
 * Binds two text properties to the negative and positive buttons of dialog_btn_layout. Each setter
 * stores its text, announces the change under its property id and marks one dirty bit. bind later
 * writes only the texts whose bits are set, so changing one label leaves the other button
 * untouched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.parau.videochat.R;

/** Binds dialog_btn_layout to ButtonBarBinding. */
public class DialogBtnLayoutBinding extends ButtonBarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.btn_positive, 2);
    }

    public DialogBtnLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogBtnLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the generic variable ids 74 and 75 to the typed setters. Any other id returns
        // false and changes nothing. A value that is not a CharSequence throws ClassCastException.
        if (74 == variableId) {
            setNegativeText((CharSequence) variable);
        } else if (75 == variableId) {
            setPositiveText((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        notifyPropertyChanged(74);
        // Bit 0x1 is the one bind tests before writing btnNegative.
        invalidate(0x1L);
    }

    @Override
    public void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        notifyPropertyChanged(75);
        invalidate(0x2L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // With only setPositiveText("OK") pending, the flags are 0x2, and 0x2 & 0x1 is 0. This
        // block is skipped, and only btnPositive receives "OK".
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(btnNegative, negativeText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(btnPositive, positiveText);
        }
    }
}
