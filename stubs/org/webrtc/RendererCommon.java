// Plain stand-in for WebRTC (org.webrtc, the app's build of it is not served): no native engine, no
// camera, no frames; the matrix conversion the frame filters use.
package org.webrtc;


public final class RendererCommon {

    private RendererCommon() {
    }

    /** The 3x3 android.graphics.Matrix as a 4x4 column-major OpenGL matrix. */
    public static float[] convertMatrixFromAndroidGraphicsMatrix(android.graphics.Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return new float[]{
                values[0], values[3], 0, values[6],
                values[1], values[4], 0, values[7],
                0, 0, 1, 0,
                values[2], values[5], 0, values[8]};
    }
}
