/*
 * Finds the permission dialog's avatar and its confirm and not-now buttons by id, then passes them
 * to the app.databinding2 binding of the same simple name. Four slots are requested: slots 1 to 3
 * hold the ids and slot 0 is unread.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

import com.parau.videochat.R;

/** Built by the mapper over layout/permission_layout: finds its views. */
public class PermissionLayoutBinding extends app.databinding2.PermissionLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.not_now_button, 3);
    }

    public PermissionLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private PermissionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 go in as avatar, confirm and not-now. If the view at one of those ids
        // has another type, its cast throws ClassCastException.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        invalidateAll();
    }
}
