/*
 * Looks up the continue and cancel text views of a dialog_reminder view once and exposes them as
 * final fields. The binding itself sets no data on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_reminder: the visitor reminder: continue and cancel. */
public class DialogReminderBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.continue_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
    }

    public final TextView continueButton;
    public final TextView cancelButton;

    public DialogReminderBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: slot 0 is unread, continue_button is in slot 1 and cancel_button in slot 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogReminderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.continueButton = (TextView) bindings[1];
        this.cancelButton = (TextView) bindings[2];
        invalidateAll();
    }
}
