/*
 * Finds the empty-state image, message and retry views by ID and passes them, in that order, to
 * the app.databinding2 binding of the same name, which holds them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Built by the mapper over layout/view_empty: finds its views. */
public class ViewEmptyBinding extends app.databinding2.ViewEmptyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.retry, 3);
    }

    public ViewEmptyBinding(View view, DataBindingComponent bindingComponent) {
        // The 4-slot array covers the three mapped indices 1 to 3; a view the layout lacks leaves
        // its slot null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ViewEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        invalidateAll();
    }
}
