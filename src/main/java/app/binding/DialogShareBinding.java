package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ShareDialog;

import com.parau.videochat.R;

/** Binds dialog_share: the share sheet: share and cancel, handed to the share listener. */
public class DialogShareBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_confirm, 1);
        sViewsWithIds.put(R.id.view_cancel, 2);
    }

    public final TextView viewConfirm;
    public final TextView viewCancel;
    protected ShareDialog.ShareListener listener;
    private long mDirtyFlags = -1L;

    public DialogShareBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.viewConfirm = (TextView) bindings[1];
        this.viewCancel = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setListener((ShareDialog.ShareListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(ShareDialog.ShareListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            viewConfirm.setOnClickListener(listener == null ? null : listener::onShare);
            viewCancel.setOnClickListener(listener == null ? null : listener::onCancel);
        }
    }
}
