/*
 * Finds the profile editor's toolbar, name row and name text and keeps them as final fields. The
 * public constructor maps the root into a four-slot array using the id table, and the private one
 * casts slots 1 to 3 into the fields. No variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.Toolbar;
import com.parau.videochat.R;

/** Binds fragment_user_edit: the profile editor: its title bar and the name row with the name. */
public class FragmentUserEditBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.name_layout, 2);
        sViewsWithIds.put(R.id.name_text, 3);
    }

    public final Toolbar toolbar;
    public final View nameLayout;
    public final TextView nameText;

    public FragmentUserEditBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots: 1 to 3 hold the views, and slot 0 is not read by this class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentUserEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.toolbar = (Toolbar) bindings[1];
        this.nameLayout = (View) bindings[2];
        this.nameText = (TextView) bindings[3];
        invalidateAll();
    }
}
