/*
 * Binds a received-message bubble. On a full rebind it loads the current thread's avatar into a
 * rounded image and picks a left-to-right or right-to-left bubble background. Both values are read
 * from UserSession and DimenUtils at bind time, not from binding variables. They are refreshed
 * only when invalidateAll sets bit 0x2 and the next executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import androidx.appcompat.content.res.AppCompatResources;
import app.chat.message.UserSession;

public final class ReceiverBubbleBinding extends ReceiverBaseBinding {

    /**
     * Slots 3 and 4 come by id. Slots 0 to 2 (the root FrameLayout, the avatar and the bubble) are
     * read by index, and their tags are cleared.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 3);
        sViewsWithIds.put(R.id.receiver_text, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x2.
     */
    public long mDirtyFlags = -1L;

    public ReceiverBubbleBinding(View view, androidx.databinding.DataBindingComponent __internalComponent) {
        this(__internalComponent, view, ViewDataBinding.mapBindings(__internalComponent, view, 5, null, sViewsWithIds));
    }

    private ReceiverBubbleBinding(androidx.databinding.DataBindingComponent __internalComponent, View view, Object[] bindings) {
        super(__internalComponent, view, (TextView)bindings[4], (RoundedImageView)bindings[1], (ImageView)bindings[3], (LinearLayout)bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatar.setTag(null);
        this.bubble.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Field 0 at index 0 sets 0x1. executeBindings does not test that bit, so such a change
        // alone leaves the avatar and the background as they were.
        switch (index) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the mask cleared under the lock, so a change arriving
            // mid-pass is kept for the next one.
            mDirtyFlags = 0;
        }
        // Example: with no current thread and an RTL layout, loadCircleImage is given a null URL
        // and the bubble gets bubble_receiver_rtl.
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= (UserSession.getInstance().currentThread == null) ? 0x20L : 0x10L;
            dirtyFlags |= DimenUtils.isRtl() ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A null current thread gives a null URL, and its profile is not read.
            ImageBindingAdapter.loadCircleImage(avatar, ((UserSession.getInstance().currentThread == null) ? null : UserSession.getInstance().currentThread.profile.getAvatarUrl()));
            ViewBindingAdapter.setBackground(bubble, AppCompatResources.getDrawable(bubble.getContext(), DimenUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
    }

}
