package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import a4.Logger;

import java.util.concurrent.locks.Lock;

import qj.SizedTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Rounds the corners of an image after the base transformation has sized it.
 */
public final class RoundedCornersTransformation extends SizedTransformation {
    public final int radius;

    /**
     * Constructor for RoundedCornersTransformation.
     *
     * @param radius desired radius of the corners, must be greater than 0
     * @param width  first size value passed to the base transformation
     * @param height second size value passed to the base transformation
     */
    public RoundedCornersTransformation(int radius, int width, int height) {
        super(width, height);
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int w, int h) {
        // Base sizing runs first, so the radius is measured in pixels of the sized bitmap.
        Bitmap source = super.transform(context, pool, bitmap, w, h);
        Paint defaultPaint = TransformationUtils.DEFAULT_PAINT;
        int radius = this.radius;
        // The radius is checked on each call, not in the constructor, so a zero or negative radius
        // only fails when a load applies it.
        Logger.checkArgument("roundingRadius must be greater than 0.", radius > 0);
        Bitmap.Config config = TransformationUtils.getAlphaSafeConfig(source);
        Bitmap alphaSafe = TransformationUtils.getAlphaSafeBitmap(source, pool);
        Bitmap result = pool.get(alphaSafe.getWidth(), alphaSafe.getHeight(), config);
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(alphaSafe, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // Draw the rounded image while holding the shared drawing lock
        Lock lock = TransformationUtils.BITMAP_DRAWABLE_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Pooled bitmaps can hold stale pixels. Clearing makes the area outside the rounded
            // rect transparent.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Detach the bitmap from the canvas before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only an intermediate alpha-safe copy goes back to the pool. The source bitmap is left
        // alone here.
        if (!alphaSafe.equals(source)) {
            pool.put(alphaSafe);
        }
        return result;
    }

}
