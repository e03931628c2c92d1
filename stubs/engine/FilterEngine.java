// Plain stand-in for the app's camera beauty engine (a camera renderer, not rebuilt here; no camera
// or GL runs on this machine): it keeps the beauty values, the filter and the recording state, and
// draws nothing, so the camera page runs without frames.
package engine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceView;

import capture.CameraController;
import render.FilterRenderer;

/** The camera page's renderer: a render thread, its queue, the camera and the filter pass. */
public class FilterEngine {

    /** Hears a picture taken from the camera. */
    public interface FilterListener {
        void onBitmapCaptured(Bitmap bitmap);
    }

    public final SurfaceView surfaceView;
    public final FilterRenderer renderer = new FilterRenderer();
    public final Object renderLock = new Object();
    public final HandlerThread renderThread = new HandlerThread("FilterEngine");
    public final CameraController camera = new CameraController();
    public boolean paused;
    private final Handler renderHandler;

    public FilterEngine(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper());
    }

    /** Runs the task on the render thread. */
    public void queueEvent(Runnable task) {
        renderHandler.post(task);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
