/*
 * Holds typed references to a video view layout: a root frame, a video player view, a widget frame
 * and a close image. It binds no variables. The public constructor maps four slots with
 * mapBindings. The private constructor passes slots 3, 1 and 2 to the superclass, keeps the root
 * frame and clears its tag. The dirty flags only mark that a rebind is pending, and
 * executeBindings changes no view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoViewBinding extends AbstractVideoViewBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three ids take slots 1 to 3, with slot 0 reserved for the root frame.
        sViewsWithIds.put(com.parau.videochat.R.id.video_view, 1);
        sViewsWithIds.put(com.parau.videochat.R.id.video_widget, 2);
        sViewsWithIds.put(com.parau.videochat.R.id.video_close, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public VideoViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VideoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the close image first, then the player view, then the widget frame,
        // so slot order and argument order differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.lorvavan.chat.ui.widgets.video.ExoVideoView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root frame, located by tag, is held here and has its tag cleared.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for a full rebind, and nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any id yields true and no value is kept.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock ends the pass, which leaves hasPendingBindings
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
