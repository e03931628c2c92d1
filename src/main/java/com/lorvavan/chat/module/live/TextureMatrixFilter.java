/*
 * GL filter that draws its input texture with coordinates transformed by a 4x4 texture matrix. The
 * vertex shader multiplies each input coordinate by the textureMatrix uniform and passes the xy
 * part to a fragment shader that samples the texture unchanged. The matrix starts as identity and
 * is bound as a uniform in onInit, once the GL program exists.
 */
package com.lorvavan.chat.module.live;

import android.opengl.Matrix;

import glfilter.GlFilter;

public final class TextureMatrixFilter extends GlFilter {

    public final float[] matrix;

    public TextureMatrixFilter() {
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform mat4 textureMatrix;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                        "}\n",

                "varying highp vec2 textureCoordinate;\n " +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n " +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}"
        );
        matrix = new float[16];
        // Identity leaves coordinates unchanged; since the field is final, any other transform has
        // to be written into this same array.
        Matrix.setIdentityM(matrix, 0);
    }

    @Override
    public final void onInit() {
        // The parent init must run first so that program is set before the matrix uniform is
        // created from it.
        super.onInit();
        uniforms.put("textureMatrix", new TextureMatrixUniform(program));
        addUniform(matrix, "textureMatrix");
    }
}
