package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

import app.binding.GuideVideoBinding;

/** VideoViewBinding's base: the guide video screen's video, its widget frame and close button. */
public abstract class AbstractVideoViewBinding extends GuideVideoBinding {
    protected AbstractVideoViewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView videoClose, ExoVideoView videoView, FrameLayout videoWidget) {
        super(bindingComponent, root, videoView, videoWidget, videoClose);
    }
}
