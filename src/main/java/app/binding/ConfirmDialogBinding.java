package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.parau.videochat.R;

import tags.BindingTags;

public final class ConfirmDialogBinding extends ConfirmDialogBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title id comes from the imported net.aihelp.R, while the other three are qualified
        // with com.parau.videochat.R.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.body, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.yes, 3);
        sViewsWithIds.put(com.parau.videochat.R.id.no, 4);
    }

    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.c0(__internalComponent, view, 5, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        // The slots reach the base in the order body, no, title, yes, which is slots 2, 4, 1, 3.
        super(__internalComponent, view, (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        Q();
    }

    @Override
    public void Q() {
        synchronized(this) {
                // Bit 0x1 keeps H() true until the next c().
                mDirtyFlags = 0x1L;
        }
        f0();
    }

    @Override
    public boolean H() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean h0(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean e0(int index, int fieldId, Object localFieldObj) {
        return false;
    }

    @Override
    public void c() {
        // No expressions are bound here, so the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
