// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package glfilter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import vb.UniformBase;

/** One shader pass: its sources, the texture targets it samples, its uniforms and the passes after it. */
public class GlFilter {

    public final String vertexShader;
    public final String fragmentShader;
    public final int[] textureTargets = {android.opengl.GLES20.GL_TEXTURE_2D};
    public boolean targetsChanged;
    public final Map<GlFilter, Integer> successors = new LinkedHashMap<>();
    public final Map<String, UniformBase> uniforms = new HashMap<>();
    public final Map<String, float[]> values = new HashMap<>();
    public String name;
    /** The linked program; 0 while no GL context made one. */
    public int program;
    public boolean initialized;

    public GlFilter() {
        this(null, null);
    }

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Called once the program exists; subclasses add their uniforms here. */
    public void onInit() {
        initialized = true;
    }

    public void addUniform(float[] value, String name) {
        values.put(name, value);
        UniformBase uniform = uniforms.get(name);
        if (uniform != null) {
            uniform.value = value;
        }
    }
}
