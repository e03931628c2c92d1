// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package app.media.gpu.filter.target;

/** Where a renderer draws: a framebuffer of a size. */
public class RenderTarget {

    public final FrameSize size;

    public RenderTarget(FrameSize size) {
        this.size = size;
    }
}
