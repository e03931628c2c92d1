// Plain stand-in for the app's GL texture library (not served; a renderer is not rebuilt here):
// hands out offscreen targets by size, reusing one per size.
package texture;

import java.util.HashMap;
import java.util.Map;

public class TransformFactory {

    /** An offscreen target of a size; the stand-in keeps no GL framebuffer. */
    public static class Target {
        public final int width;
        public final int height;

        Target(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final TransformFactory INSTANCE = new TransformFactory();
    private final Map<Long, Target> targets = new HashMap<>();

    public static TransformFactory getInstance() {
        return INSTANCE;
    }

    public synchronized Target obtain(int width, int height) {
        long key = ((long) width << 32) | (height & 0xffffffffL);
        Target target = targets.get(key);
        if (target == null) {
            target = new Target(width, height);
            targets.put(key, target);
        }
        return target;
    }
}
