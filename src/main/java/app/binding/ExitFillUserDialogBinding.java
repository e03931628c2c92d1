/*
 * Exposes the exit and continue text views of an inflated layout: the public constructor maps
 * their ids to slots 1 and 2 once, and the private constructor casts both to TextView before
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds exit_fill_user_dialog: leaving the user-info form: exit and continue. */
public class ExitFillUserDialogBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exit_button, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
    }

    public final TextView exitButton;
    public final TextView continueButton;

    public ExitFillUserDialogBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot in sViewsWithIds; slot 0 is not read.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ExitFillUserDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.exitButton = (TextView) bindings[1];
        this.continueButton = (TextView) bindings[2];
        invalidateAll();
    }
}
