/*
 * Binds the sheet's views and one variable, the BottomDialog handler. The handler arrives through
 * setVariable with id 62 or through setHandler, which stores it, reports property 62 and marks
 * dirty bit 0x1. bind then points the cancel button's click listener at the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.dialog.BottomDialog;

import com.parau.videochat.R;

/**
 * Binds dialog_anchor_bottom: the action sheet: the container of its rows, and a cancel button handed to
 * the sheet.
 */
public class DialogAnchorBottomBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
    }

    public final LinearLayout itemContainer;
    public final TextView cancelButton;
    protected BottomDialog handler;

    public DialogAnchorBottomBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogAnchorBottomBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.itemContainer = (LinearLayout) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the handler unchanged.
        if (62 == variableId) {
            setHandler((BottomDialog) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHandler(BottomDialog handler) {
        this.handler = handler;
        notifyPropertyChanged(62);
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // The null check is needed because taking handler::onCancel on a null handler throws
            // NullPointerException; with a null handler, the listener is cleared instead. The
            // method reference captures the handler present at bind time, so a later setHandler
            // must mark bit 0x1 again for the button to follow it.
            cancelButton.setOnClickListener(handler == null ? null : handler::onCancel);
        }
    }
}
