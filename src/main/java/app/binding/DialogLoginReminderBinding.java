/*
 * Looks up the body text and the yes and no text views of a dialog_login_reminder view. It keeps
 * them as final fields, set once in the private constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/**
 * Binds dialog_login_reminder: the sign-in reminder: its body and the yes and no buttons, looked up by
 * id.
 */
public class DialogLoginReminderBinding extends LayoutBinding {
    /**
     * The table is static, so it is built once per class rather than once per dialog.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.yes, 2);
        sViewsWithIds.put(R.id.no, 3);
    }

    public final TextView body;
    public final TextView yes;
    public final TextView no;

    public DialogLoginReminderBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots: slot 0 is not read, and body, yes and no fill slots 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private DialogLoginReminderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.body = (TextView) bindings[1];
        this.yes = (TextView) bindings[2];
        this.no = (TextView) bindings[3];
        invalidateAll();
    }
}
