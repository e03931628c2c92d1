/*
 * Abstract holder for the preview's video and image views, with a video-mode flag and an activity
 * as its variables. The concrete layout binding implements both setters.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

/** The captured photo or video, shown before it is sent. */
public abstract class CameraPreviewBinding extends LayoutBinding {
    public final VideoView videoView;
    public final ImageView imageView;
    /**
     * Defaults to false until setVideoMode changes it.
     */
    protected boolean videoMode;
    protected Activity clickHandler;

    protected CameraPreviewBinding(Object bindingComponent, View root, VideoView videoView,
            ImageView imageView) {
        super(bindingComponent, root);
        this.videoView = videoView;
        this.imageView = imageView;
    }

    public abstract void setVideoMode(boolean videoMode);

    public abstract void setClickHandler(Activity clickHandler);
}
