/*
 * Keeps the guide video's player, preview container and close button as final fields, set once by
 * a subclass through the protected constructor. This class attaches no listeners and starts no
 * playback.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

/** The guide video screen: the video, a preview container and a close button. */
public abstract class GuideVideoBinding extends LayoutBinding {
    public final ExoVideoView videoView;
    public final FrameLayout previewContainer;
    public final ImageView closeButton;

    protected GuideVideoBinding(Object bindingComponent, View root, ExoVideoView videoView,
            FrameLayout previewContainer, ImageView closeButton) {
        super(bindingComponent, root);
        this.videoView = videoView;
        this.previewContainer = previewContainer;
        this.closeButton = closeButton;
    }
}
