// Plain stand-in for the app's GPU filter library (a renderer, not rebuilt here; no GL runs on this
// machine): it keeps the filter chain and its settings and draws nothing, so frames pass through.
package app.media.gpu.egl;

/** Texture coordinates of the full-frame quad: four (u, v) corners, turned and flipped as asked. */
public final class TextureCoordinates {

    private TextureCoordinates() {
    }

    public static float[] get(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[][] uv = {{0f, 0f}, {1f, 0f}, {0f, 1f}, {1f, 1f}};
        for (int t = ((rotation / 90) % 4 + 4) % 4; t > 0; t--) {
            for (float[] p : uv) {
                float u = p[0];
                p[0] = p[1];
                p[1] = 1f - u;
            }
        }
        float[] coordinates = new float[8];
        for (int i = 0; i < 4; i++) {
            coordinates[i * 2] = flipHorizontal ? 1f - uv[i][0] : uv[i][0];
            coordinates[i * 2 + 1] = flipVertical ? 1f - uv[i][1] : uv[i][1];
        }
        return coordinates;
    }
}
