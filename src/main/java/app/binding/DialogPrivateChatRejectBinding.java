/*
 * Finds the content text and the OK text view of a dialog_private_chat_reject view. It passes
 * them, in that order, to the RejectDialogBinding constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_private_chat_reject to RejectDialogBinding. */
public class DialogPrivateChatRejectBinding extends RejectDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }

    public DialogPrivateChatRejectBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: slot 0 is not read, tv_content fills slot 1 and btn_ok fills slot 2, the
        // order the superclass call expects.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogPrivateChatRejectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        invalidateAll();
    }
}
