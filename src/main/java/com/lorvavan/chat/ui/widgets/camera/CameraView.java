package com.lorvavan.chat.ui.widgets.camera;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.lorvavan.chat.ui.widgets.camera.base.AspectRatio;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device camera's preview view (no camera device here): it keeps the settings the
 * screen gives it (ratio, facing, flash), shows a plain dark frame where the preview would be, and
 * is open between start() and stop(). With adjustViewBounds its height follows the ratio.
 */
public class CameraView extends FrameLayout {
    public final List<Callback> callbacks = new ArrayList<>();
    public AspectRatio aspectRatio = AspectRatio.of(4, 3);
    public boolean adjustViewBounds;
    public int facing;
    public int flash;
    public boolean opened;

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        requestLayout();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void start() {
        opened = true;
    }

    public void stop() {
        opened = false;
    }

    public boolean isCameraOpened() {
        return opened;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adjustViewBounds && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * aspectRatio.x / aspectRatio.y;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Told of the camera's events; the screen overrides what it needs. */
    public abstract static class Callback {
    }
}
