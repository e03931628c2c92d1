// Plain stand-in for the app's camera beauty engine (a camera renderer, not rebuilt here; no camera
// or GL runs on this machine): it keeps the beauty values, the filter and the recording state, and
// draws nothing, so the camera page runs without frames.
package engine;

/** Frees the engine's render resources, on its render thread. */
public class ReleaseTask implements Runnable {

    public final FilterEngine engine;

    public ReleaseTask(FilterEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.renderer.filterEnabled = false;
        engine.renderer.filterPath = null;
    }
}
