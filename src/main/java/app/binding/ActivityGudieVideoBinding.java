package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

import com.parau.videochat.R;

/** Binds activity_gudie_video to GuideVideoBinding. */
public class ActivityGudieVideoBinding extends GuideVideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.preview_container, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public ActivityGudieVideoBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityGudieVideoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ExoVideoView) bindings[1],
                (FrameLayout) bindings[2],
                (ImageView) bindings[3]);
        invalidateAll();
    }
}
