/*
 * Feeds a 4x4 texture matrix into the shader's textureMatrix uniform, whose location is looked up
 * once at construction.
 */
package com.lorvavan.chat.module.live;

import android.opengl.GLES20;

public final class TextureMatrixUniform extends vb.UniformBase {
    public TextureMatrixUniform(int program) {
        this.textureMatrixLocation = GLES20.glGetUniformLocation(program, "textureMatrix");
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void uploadMatrix() {
        float[] matrix = (float[]) this.value;
        if (matrix != null) {
            // Needs at least 16 floats from offset 0, sent untransposed; a null value skips the
            // upload.
            GLES20.glUniformMatrix4fv(this.textureMatrixLocation, 1, false, matrix, 0);
        }
    }
}
