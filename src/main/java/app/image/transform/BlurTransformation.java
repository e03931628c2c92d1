/*
 * Blurs a bitmap for Glide by drawing it shrunk into a bitmap taken from Glide's pool and passing
 * that, with the radius, to a blur step. On failure the drawing target goes back to the pool and
 * the error is passed on. equals and updateDiskCacheKey both depend on radius and downSampling, so
 * two instances with the same pair share cached results.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lorvavan.chat.App;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 缩小后模糊
 */
public class BlurTransformation implements Transformation<Bitmap> {

    /**
     * Fixed prefix of the disk cache key; changing it stops earlier cached blurs from matching.
     */
    public static final byte[] ID = "com.match.u.chat.support.glide.transformations.FastBlurTransformation".getBytes(Key.CHARSET);

    public int radius;
    public int downSampling;

    public BlurTransformation(int radius, int downSampling) {
        this.radius = radius;
        this.downSampling = downSampling;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();

        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        // Example: 1080x720 with downSampling 4 gives 270x180. If either side is under
        // downSampling the size is kept and the canvas is not shrunk.
        if (width >= downSampling && height >= downSampling) {
            width /= downSampling;
            height /= downSampling;
        }

        Bitmap bitmap = null;
        try {
            // A pooled bitmap of the reduced size is used when the pool has one, otherwise a new
            // one is created.
            bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // The scale maps the full source onto the smaller canvas, e.g. 270/1080 = 0.25 on each
            // axis, so drawing at the origin fills the whole target; the filter flag smooths the
            // downscale.
            canvas.scale(width / (float) source.getWidth(), height / (float) source.getHeight());
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(source, 0.0f, 0.0f, paint);

            // The shrunk bitmap, the radius and true are passed on, and whatever the call returns
            // becomes the result.
            bitmap = i.b.j0.a.a(bitmap, radius, true);
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError first calls the app's low-memory handler, then returns the
            // bitmap to the pool and is rethrown unchanged.
            App.instance.onLowMemory();
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw e;
        } catch (Exception e) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            // Any other exception gets the same pool return and is wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }

        // Failures above are passed on to the loader, so bitmap here holds the processed result.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, pool);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.downSampling == downSampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash still keeps equal instances hashing equal; instances with different
        // settings simply collide.
        return -1298259521;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Eight bytes, radius then downSampling as big-endian ints, e.g. radius 25 and
        // downSampling 4 give 00 00 00 19 00 00 00 04.
        byte[] radiusData = ByteBuffer.allocate(8).putInt(radius).putInt(downSampling).array();
        messageDigest.update(radiusData);
    }
}
