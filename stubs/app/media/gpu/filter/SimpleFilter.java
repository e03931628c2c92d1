// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package app.media.gpu.filter;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

import glfilter.GlFilter;

/** A pass that copies its input, with the vertex buffers it draws with. */
public class SimpleFilter extends GlFilter {

    public final Map<Integer, FloatBuffer> buffers = new HashMap<>();

    public void setBuffer(int index, FloatBuffer buffer) {
        buffers.put(index, buffer);
    }
}
