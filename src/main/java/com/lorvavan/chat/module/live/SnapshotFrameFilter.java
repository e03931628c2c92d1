/*
 * Passes every camera texture frame through unchanged. When a snapshot callback is pending, it
 * first renders that frame offscreen with the current rotation and camera facing and reads it back
 * as a Bitmap. The callback is one-shot: it is cleared after delivery, so each assignment yields
 * one snapshot from the next frame. The GL renderer is created lazily for the first snapshot and
 * dropped in stopCapture.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.webrtc.FilterCallback;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameFilterInterface;

import capture.CaptureManager;
import util.Logger;
import render.GlRenderer;
import texture.Texture;
import texture.TransformFactory;
import graphics.GlUtils;

public final class SnapshotFrameFilter implements VideoFrameFilterInterface {

    public FrameFilteredListener listener;

    public final Logger logger = new Logger(SnapshotFrameFilter.class.getSimpleName());

    public CaptureManager.SnapshotCallback snapshotCallback = null;

    public boolean frontCamera = false;
    public int rotation = 270;

    private GlRenderer glRenderer;

    @Override
    public final void filterTextureFrame(VideoFrame frame, FilterCallback callback) {
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();

        // The frame's buffer must be a TextureBuffer; any other buffer type fails the cast with a
        // ClassCastException.
        int textureID = ((VideoFrame.TextureBuffer) frame.getBuffer()).getTextureId();
        Texture sourceTexture = new Texture(textureID, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        float[] textureMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(
                ((VideoFrame.TextureBuffer) frame.getBuffer()).getTransformMatrix()
        );

        // render the current frame offscreen and hand it to the pending snapshot callback
        if (snapshotCallback != null) {
            if (glRenderer == null) {
                glRenderer = new GlRenderer();
                glRenderer.init();
            }

            float[] cube = GlUtils.createCube(rotation, false, !frontCamera);
            // The buffer takes 4 bytes per float in native order. The position is rewound to 0 so
            // the renderer reads from the first vertex, not from the end where put left it.
            FloatBuffer glCubeBuffer = ByteBuffer.allocateDirect(cube.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
            glCubeBuffer.put(cube);
            ((Buffer) glCubeBuffer).position(0);
            glRenderer.setVertices(glCubeBuffer);
            glRenderer.setTexture(0, sourceTexture);
            glRenderer.textureMatrix = textureMatrix;
            glRenderer.setMatrix(textureMatrix, "textureMatrix");

            // Width and height are swapped for the output and the read-back: for a rotated size of
            // 640 by 480, these calls receive 480 and then 640.
            glRenderer.setOutput(TransformFactory.getInstance().obtain(height, width));
            glRenderer.draw();

            Bitmap snapshot = GlUtils.readBitmap(-1, height, width, null);

            snapshotCallback.onSnapshot(snapshot);
            snapshotCallback = null;
        }

        // The frame is passed on whether or not a snapshot was taken, and only then is the
        // listener told.
        callback.onComplete(frame);
        if (listener != null) {
            listener.onFrameFiltered();
        }
    }

    @Override
    public final void startCapture() {
        logger.getClass();
    }

    @Override
    public final void stopCapture() {
        logger.getClass();
        // Dropping the renderer means the next snapshot after a restart builds and initializes a
        // new one.
        glRenderer = null;
    }

    public interface FrameFilteredListener {
        void onFrameFiltered();

    }

}
