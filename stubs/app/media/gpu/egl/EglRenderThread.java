// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package app.media.gpu.egl;

import android.opengl.EGLContext;
import android.view.Surface;

/**
 * The render thread of a surface: it follows the surface's life and tells its callback when drawing
 * can start; with no EGL here it only keeps the surface and its size.
 */
public class EglRenderThread {

    public interface RenderCallback {
        void onRenderInit();
    }

    public final EGLContext sharedContext;
    public final int flags;
    public RenderCallback callback;
    public Surface surface;
    public int width;
    public int height;

    public EglRenderThread(EGLContext sharedContext, int flags) {
        this.sharedContext = sharedContext;
        this.flags = flags;
    }

    public void onSurfaceCreated(Surface surface) {
        this.surface = surface;
        if (callback != null) {
            callback.onRenderInit();
        }
    }

    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void onSurfaceDestroyed() {
        surface = null;
    }
}
