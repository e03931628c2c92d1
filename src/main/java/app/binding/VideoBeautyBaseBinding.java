package app.binding;

import android.view.View;

/** The views of layout/video_beauty that the beauty panel reads: the included beauty_layout and the touch area. */
public abstract class VideoBeautyBaseBinding extends LayoutBinding {
    public final BeautyLayoutBinding beautyLayout;
    public final View touchView;

    protected VideoBeautyBaseBinding(Object bindingComponent, View root, BeautyLayoutBinding beautyLayout, View touchView) {
        super(bindingComponent, root);
        this.beautyLayout = beautyLayout;
        this.touchView = touchView;
    }
}
