// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package glfilter;

/** A colour adjustment pass with its strength, off until enabled. */
public class GlAdjustFilter extends GlFilter {

    public float intensity;
    public boolean enabled = true;
}
