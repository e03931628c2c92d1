/*
 * Holds the text editor's toolbar, edit field and length counter in final fields. The public
 * constructor finds the views by id, and the private one casts them into the fields and marks the
 * binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.Toolbar;

import com.parau.videochat.R;

/** Binds activity_text_edit: the text editor: a toolbar, the text and its length. */
public class ActivityTextEditBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 follow the field order below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.count_text, 3);
    }

    public final Toolbar toolbar;
    public final EditText editText;
    public final TextView countText;

    public ActivityTextEditBinding(View view, DataBindingComponent bindingComponent) {
        // Length 4 is the highest slot, 3, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityTextEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fields can only be assigned after super.
        super(bindingComponent, view);
        this.toolbar = (Toolbar) bindings[1];
        this.editText = (EditText) bindings[2];
        this.countText = (TextView) bindings[3];
        // Runs after all three fields are set.
        invalidateAll();
    }
}
