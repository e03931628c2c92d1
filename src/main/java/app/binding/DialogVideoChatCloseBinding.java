/*
 * Exposes the confirm and cancel text views of an inflated layout; the public constructor maps
 * tv_confirm to slot 1 and tv_cancel to slot 2, and the private one casts them into final fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds dialog_video_chat_close: leaving a call: confirm and cancel. */
public class DialogVideoChatCloseBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_confirm, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }

    public final TextView tvConfirm;
    public final TextView tvCancel;

    public DialogVideoChatCloseBinding(View view, DataBindingComponent bindingComponent) {
        // 3 is one past the highest slot; both casts are to TextView, so another view type at
        // either id throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogVideoChatCloseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.tvConfirm = (TextView) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        invalidateAll();
    }
}
