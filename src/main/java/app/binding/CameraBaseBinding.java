package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.camera.CameraActivity;
import com.lorvavan.chat.module.camera.CaptureButton;

/**
 * The views of camera_layout: the camera preview, the capture button, the switch-camera and
 * sticker buttons, the tips text, the layer that the sticker panel is added to, the hint, the
 * beauty panel and the controls and options faded with it; and the screen and the video mode
 * that the tips follow.
 */
public abstract class CameraBaseBinding extends ViewDataBinding {
    public final ImageView switchCameraButton;
    public final SurfaceView surfaceView;
    public final CaptureButton captureButton;
    public final ImageView stickerButton;
    public final FrameLayout layer;
    public final TextView tipsText;
    public View hintView;
    public View beautyPanel;
    public View controlsView;
    public View optionsView;
    protected CameraActivity activity;
    protected boolean videoMode;

    protected CameraBaseBinding(Object bindingComponent, View root, ImageView switchCameraButton,
            SurfaceView surfaceView, CaptureButton captureButton, ImageView stickerButton, FrameLayout layer,
            TextView tipsText) {
        super(bindingComponent, root, 0);
        this.switchCameraButton = switchCameraButton;
        this.surfaceView = surfaceView;
        this.captureButton = captureButton;
        this.stickerButton = stickerButton;
        this.layer = layer;
        this.tipsText = tipsText;
    }

    public abstract void setActivity(CameraActivity activity);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setVideoMode(boolean videoMode);
}
