/*
 * Stores a share listener and, in bind, gives each child of shareButtons a click that calls
 * onShare and viewCancel a click that calls onCancel; setVariable and setListener both end by
 * passing bit 0x1 to invalidate, the only bit bind tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.dialog.ShareDialog;

import com.parau.videochat.R;

/** Binds dialog_share: the share sheet: a share button per app (tagged with its index) and cancel, handed to the share listener. */
public class DialogShareBinding extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.share_buttons, 1);
        sViewsWithIds.put(R.id.view_cancel, 2);
    }

    public final ViewGroup shareButtons;
    public final TextView viewCancel;
    protected ShareDialog.ShareListener listener;

    public DialogShareBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        this.shareButtons = (ViewGroup) bindings[1];
        this.viewCancel = (TextView) bindings[2];
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setListener((ShareDialog.ShareListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(ShareDialog.ShareListener listener) {
        this.listener = listener;
        notifyPropertyChanged(6);
        // 0x1 is the bit bind tests, so setting null later removes the click listeners on the next
        // bind.
        invalidate(0x1L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            for (int i = 0; i < shareButtons.getChildCount(); i++) {
                // The null check is needed because a method reference on a null receiver throws
                // NullPointerException when it is created; children added after this pass get no
                // listener until bit 0x1 is dirty again.
                shareButtons.getChildAt(i).setOnClickListener(listener == null ? null : listener::onShare);
            }
            viewCancel.setOnClickListener(listener == null ? null : listener::onCancel);
        }
    }
}
