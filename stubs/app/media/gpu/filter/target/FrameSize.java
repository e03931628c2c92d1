// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package app.media.gpu.filter.target;

/** The size of the frames a renderer draws. */
public class FrameSize {

    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
