/*
 * Maps six views of the add-reply layout into slots 1 to 6 and passes them in order to
 * AddReplyDialogBinding; setVariable or setClickListener store one click listener and pass 0x1 to
 * invalidate, and bind then sets it on both btnCancel and btnConfirm.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_add_reply_dialog to AddReplyDialogBinding. */
public class FragmentAddReplyDialogBinding extends AddReplyDialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.et_reply, 2);
        sViewsWithIds.put(R.id.tv_length, 3);
        sViewsWithIds.put(R.id.tip_view, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public FragmentAddReplyDialogBinding(View view, DataBindingComponent bindingComponent) {
        // 7 is one past the highest slot, 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private FragmentAddReplyDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayout) bindings[1],
                (EditText) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 48 is accepted; other ids return false without touching the listener.
        if (48 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(48);
        // 0x1 is the only bit bind tests.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // The same listener serves cancel and confirm, so it can only tell them apart by the
            // View it receives; null removes both.
            btnCancel.setOnClickListener(clickListener);
            btnConfirm.setOnClickListener(clickListener);
        }
    }
}
