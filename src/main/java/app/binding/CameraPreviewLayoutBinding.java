/*
 * Implements the camera preview binding for one layout. The constructor finds the video and image
 * views. Each setter stores its variable, reports it by property id and marks its own dirty bit.
 * bind then applies the video-mode bit by showing or hiding the video view.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.parau.videochat.R;

/** Binds camera_preview_layout to CameraPreviewBinding. */
public class CameraPreviewLayoutBinding extends CameraPreviewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
    }

    public CameraPreviewLayoutBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private CameraPreviewLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (VideoView) bindings[1],
                (ImageView) bindings[2]);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are matched against the same numbers the setters pass to notifyPropertyChanged. A
        // null mode value throws NullPointerException on unboxing, and a wrong type throws
        // ClassCastException.
        if (32 == variableId) {
            setVideoMode((Boolean) variable);
        } else if (48 == variableId) {
            setClickHandler((Activity) variable);
        } else {
            // Unknown ids return false, so the caller learns the variable was not taken.
            return false;
        }
        return true;
    }

    @Override
    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
        notifyPropertyChanged(32);
        invalidate(0x1L);
    }

    @Override
    public void setClickHandler(Activity clickHandler) {
        this.clickHandler = clickHandler;
        notifyPropertyChanged(48);
        invalidate(0x2L);
    }

    @Override
    protected void bind(long dirtyFlags) {
        // Example: after setVideoMode(true), the dirty bits include 0x1 and the video view turns
        // VISIBLE. With false it turns GONE and takes no layout space.
        if ((dirtyFlags & 0x1L) != 0) {
            videoView.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        }
    }
}
