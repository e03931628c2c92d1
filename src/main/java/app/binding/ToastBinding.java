/*
 * Finds the toast's text view by id and binds one variable. setTitle stores the title and marks
 * bit 0x1, and bind writes mTitle into the text view only when that bit is set, so the displayed
 * text changes only through setTitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/toast: finds its views and binds its variables. */
public class ToastBinding extends ToastBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toast_text, 1);
    }

    public ToastBinding(View view, DataBindingComponent bindingComponent) {
        // 2 is the single slot (1) plus one, so bindings[1] is in range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        // The toast has a single variable, so every update uses bit 0x1.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // mTitle is passed as stored, so setting a new title replaces the text entirely.
            toastText.setText(mTitle);
        }
    }
}
