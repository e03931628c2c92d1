/*
 * Looks up the two action views of the free-evaluate dialog and passes them to
 * FreeEvaluateDialogLayoutBaseBinding. The id table puts primary_action in slot 1 and
 * secondary_action in slot 2, and the array is mapped with three slots so slot 2 fits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/free_evaluate_dialog_layout: finds its views. */
public class FreeEvaluateDialogLayoutBinding extends FreeEvaluateDialogLayoutBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_action, 1);
        sViewsWithIds.put(R.id.secondary_action, 2);
    }

    public FreeEvaluateDialogLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FreeEvaluateDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both arguments are TextViews, so only the slot numbers keep primary before secondary as
        // the parent expects.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        invalidateAll();
    }
}
