/*
 * Abstract layout binding for a video view: it keeps an image, a frame, a loading bar and an
 * ExoVideoView given by the constructor. Two further image fields are left for later assignment.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

public abstract class VideoBinding extends LayoutBinding {

    // views
    public final ImageView imageView;
    public final FrameLayout frame;
    public final ProgressBar loadingBar;
    public final ExoVideoView videoView;
    /**
     * Unlike the four views above, backgroundImage and avatarImage are neither final nor set by
     * the constructor, so they stay null until something assigns them.
     */
    public ImageView backgroundImage;
    public ImageView avatarImage;

    public VideoBinding(final Object bindingComponent, final View root,
                           final ImageView imageView, final FrameLayout frame, final ProgressBar loadingBar, final ExoVideoView videoView) {
        super(bindingComponent, root);

        this.imageView = imageView;
        this.frame = frame;
        this.loadingBar = loadingBar;
        this.videoView = videoView;
    }

}
