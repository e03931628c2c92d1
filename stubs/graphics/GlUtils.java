// Plain stand-in for the app's GL helpers (a renderer is not rebuilt here; no GL runs on this
// machine): the quad a frame is drawn on, and a read-back that gives a blank bitmap of the size.
package graphics;

import android.graphics.Bitmap;

import app.media.gpu.egl.TextureCoordinates;

public final class GlUtils {

    private GlUtils() {
    }

    /**
     * A full-screen quad, x y u v per corner, its texture turned by rotation (a multiple of 90) and
     * flipped as asked.
     */
    public static float[] createCube(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] uv = TextureCoordinates.get(rotation, flipHorizontal, flipVertical);
        float[] xy = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
        float[] cube = new float[16];
        for (int i = 0; i < 4; i++) {
            cube[i * 4] = xy[i * 2];
            cube[i * 4 + 1] = xy[i * 2 + 1];
            cube[i * 4 + 2] = uv[i * 2];
            cube[i * 4 + 3] = uv[i * 2 + 1];
        }
        return cube;
    }

    /** Reads the framebuffer back; with no GL the pixels are blank. */
    public static Bitmap readBitmap(int framebuffer, int width, int height, Bitmap reuse) {
        if (reuse != null && reuse.getWidth() == width && reuse.getHeight() == height) {
            return reuse;
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
