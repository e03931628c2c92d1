package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds fragment_anchor_video, an anchor's video over its blurred background, to VideoBinding. */
public class FragmentAnchorVideoBinding extends VideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.loading_bar, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentAnchorVideoBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private FragmentAnchorVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (android.widget.ImageView) bindings[4],
                (android.widget.FrameLayout) bindings[2],
                (android.widget.ProgressBar) bindings[5],
                (com.lorvavan.chat.ui.widgets.video.ExoVideoView) bindings[3]);
        backgroundImage = (android.widget.ImageView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
