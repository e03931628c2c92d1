/*
 * Finds the invite text of the free-chat invitation row and keeps it as a final field. The id
 * table maps it to slot 1 of a two-slot array filled from the root view, and invalidateAll runs
 * once the field is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds free_invite_message_item: an anchor's row that invites the user to a free video chat. */
public class FreeInviteMessageItemBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.invite_text, 1);
    }

    public final TextView inviteText;

    public FreeInviteMessageItemBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FreeInviteMessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.inviteText = (TextView) bindings[1];
        invalidateAll();
    }
}
