// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package app.media.gpu.filter;

import glfilter.GlFilter;

/** A pass that draws a still picture. */
public class ImageFilter extends GlFilter {
}
