// Plain stand-in for the app's GL renderer (a renderer is not rebuilt here; no GL runs on this
// machine): keeps what a draw would use and draws nothing, so frames pass through unchanged.
package render;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

import texture.Texture;
import texture.TransformFactory;

public class GlRenderer {

    public final Map<Integer, Texture> textures = new HashMap<>();
    public final Map<String, float[]> matrices = new HashMap<>();
    public FloatBuffer vertices;
    public float[] textureMatrix;
    public TransformFactory.Target output;
    public boolean initialized;

    public void init() {
        initialized = true;
    }

    public void setVertices(FloatBuffer vertices) {
        this.vertices = vertices;
    }

    public void setTexture(int unit, Texture texture) {
        textures.put(unit, texture);
    }

    public void setMatrix(float[] matrix, String name) {
        matrices.put(name, matrix);
    }

    public void setOutput(TransformFactory.Target output) {
        this.output = output;
    }

    public void draw() {
    }
}
