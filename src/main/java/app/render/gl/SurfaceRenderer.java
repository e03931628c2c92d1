/*
 * Abstract base for renderers that draw on a SurfaceView through an EGL render thread. The
 * constructor registers this object as the holder callback, so surface creation, size changes and
 * destruction are forwarded to the thread. The thread reports back through its callback field,
 * which is set to this object. The constructor also builds the filter objects and gives the
 * on-screen filter a vertex buffer. Work for the GL context is queued with runOnDraw and executed
 * by drainQueue.
 */
package app.render.gl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import util.Logger;
import app.media.gpu.egl.EglRenderThread;
import app.media.gpu.egl.TextureCoordinates;
import glfilter.GlFilter;
import app.media.gpu.filter.ImageFilter;
import app.media.gpu.filter.SimpleFilter;
import app.media.gpu.filter.target.FrameSize;
import app.media.gpu.filter.target.RenderTarget;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 基础渲染器：通过 EGL 线程绘制到 SurfaceView 的 Surface 上。
 */
public abstract class SurfaceRenderer implements EglRenderThread.RenderCallback, SurfaceHolder.Callback {

    public Logger logger = new Logger(getClass().getSimpleName());

    /**
     * Guarded by its own lock in runOnDraw and drainQueue, since tasks can be added from a thread
     * other than the one that runs them.
     */
    public final Queue<Runnable> pendingTasks;
    public EglRenderThread eglCore;
    public SurfaceView surfaceView;
    public int width;
    public int height;
    public FrameSize frameSize;
    /**
     * An ARGB int that onRenderInit applies; changes made after that call do not reach
     * glClearColor here.
     */
    public int clearColor = Color.WHITE;

    public RenderTarget renderTarget;
    public GlFilter baseFilter;
    public ImageFilter imageFilter;
    public SimpleFilter emptyFilter; // 空滤镜层
    public SimpleFilter toScreenFilter; // 屏幕投影层

    public BitmapCallback bitmapCallback;
    public OnDoneListener doneListener;

    public SurfaceRenderer(SurfaceView surfaceView) {
        frameSize = new FrameSize(0, 0);
        baseFilter = new GlFilter();
        imageFilter = new ImageFilter();
        emptyFilter = new SimpleFilter();
        toScreenFilter = new SimpleFilter();
        bitmapCallback = null;
        doneListener = null;
        pendingTasks = new LinkedList<>();
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;

        this.surfaceView = surfaceView;
        this.surfaceView.getHolder().addCallback(this);
        this.eglCore = new EglRenderThread(EGL14.EGL_NO_CONTEXT, 0);
        this.eglCore.callback = this;

        baseFilter.name = "Filter";
        imageFilter.name = "ImageFilter";
        emptyFilter.name = "EmptyFilter";
        toScreenFilter.name = "ToScreenFilter";
        FloatBuffer vertexBuffer;
        float[] vertices2 = TextureCoordinates.get(0, false, true);
        // Four bytes per float, in a direct buffer with native byte order, which GLES needs for
        // vertex data.
        vertexBuffer = ByteBuffer.allocateDirect(vertices2.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(vertices2);
        toScreenFilter.setBuffer(0, vertexBuffer);
    }

    public void drainQueue(Queue<Runnable> queue) {
        // Runs and removes tasks in FIFO order while holding the queue lock, so runOnDraw calls
        // from other threads wait until the queue is empty. A task that queues another task causes
        // it to run in the same drain.
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    @Override
    public void onRenderInit() {
        // Scales each 0 to 255 channel to 0 to 1, so the default Color.WHITE clears to 1, 1, 1, 1.
        GLES20.glClearColor(
                Color.red(clearColor) / 255f,
                Color.green(clearColor) / 255f,
                Color.blue(clearColor) / 255f,
                Color.alpha(clearColor) / 255f
        );
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        eglCore.onSurfaceChanged(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        eglCore.onSurfaceCreated(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        eglCore.onSurfaceDestroyed();
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.add(runnable);
        }
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap b);
    }

    public interface OnDoneListener {
        void onDone();
    }
}
