/*
 * WebRTC frame filter that passes camera frames through unchanged. When a one-shot bitmap callback
 * is set, it also renders the current external OES texture, rotated and mirrored, into a
 * framebuffer and reads it back as a Bitmap. After every frame it reports completion to WebRTC's
 * callback and then to the optional FilterCompleteListener.
 */
package app.camera.monitor;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;

import app.camera.capture.FrameCapturer;

import util.Logger;
import media.gl.filter.TextureFilter;
import media.gl.filter.texture.FramebufferPool;
import media.gl.filter.texture.GlTexture;
import media.gl.filter.texture.Texture;
import media.gl.util.GlUtil;
import media.gl.util.Uniform;

import org.webrtc.FilterCallback;
import org.webrtc.VideoFrameFilterInterface;

public class VideoFrameFilter implements VideoFrameFilterInterface {

    public Logger logger;
    public FrameCapturer.BitmapCallback frameCallback;
    public boolean mirrored;
    public int rotation;
    public FilterCompleteListener listener;
    /**
     * Created on the first captured frame and dropped in stopCapture, so the next capture builds a
     * new one.
     */
    private TextureFilter convertor;

    public VideoFrameFilter() {
        logger = new Logger(VideoFrameFilter.class.getSimpleName());
        frameCallback = null;
        mirrored = false;
        rotation = 270;
    }

    @Override
    public void filterTextureFrame(int type, byte[] rgbPlane, int oesTextureId, int width, int height, float[] transformMatrix, FilterCallback listener) {
        Texture frame = new GlTexture(oesTextureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        if (frameCallback != null) {
            if (convertor == null) {
                convertor = new TextureFilter();
                convertor.init();
            }

            boolean mirrorX = false;
            // X is never flipped and Y is flipped by default; setting mirrored turns the Y flip
            // off.
            boolean mirrorY = !mirrored;
            convertor.setTransform(0, GlUtil.toTransform(GlUtil.rotationMatrix(rotation, mirrorX, mirrorY)));
            convertor.setInputTexture(0, frame);
            // The camera's transform matrix is set on the filter and also on its textureMatrix
            // uniform when the shader has one.
            convertor.transformMatrix = transformMatrix;

            {
                Uniform uniform = convertor.uniforms.get("textureMatrix");
                if (uniform != null) {
                    uniform.value = transformMatrix;
                }
            }

            // Width and height are swapped for the rotated output: a 640x480 frame renders into a
            // 480x640 target, and readBitmap uses the same swapped size.
            convertor.setOutput(FramebufferPool.getInstance().obtain(height, width));
            convertor.render();

            Bitmap bitmap = GlUtil.readBitmap(-1, height, width, null);

            frameCallback.onBitmap(bitmap);
            // Cleared after one bitmap, so each assigned callback receives only a single frame.
            frameCallback = null;
        }
        // Runs for every frame, captured or not, and passes on the input texture's id.
        listener.onComplete(frame.getId(), frame.getId() != oesTextureId);
        if(this.listener != null) {
            this.listener.onFiltered();
        }
    }

    @Override
    public void startCapture() {
        int level = logger.level;
    }

    @Override
    public void stopCapture() {
        int level = logger.level;
        convertor = null;
    }

    public interface FilterCompleteListener {
        void onFiltered();
    }
}
