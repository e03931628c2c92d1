// Plain stand-in for the app's GL texture library (not served; a renderer is not rebuilt here): a
// texture id and its target, drawn by nothing.
package texture;

public class Texture {

    public final int id;
    public final int target;

    public Texture(int id, int target) {
        this.id = id;
        this.target = target;
    }
}
