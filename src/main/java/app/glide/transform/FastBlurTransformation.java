/*
 * Glide transformation that shrinks a bitmap by sampleSize and blurs it with FastBlur at the given
 * radius. transform draws the source into a smaller bitmap taken from the pool, blurs that bitmap,
 * and wraps the outcome in a BitmapResource tied to the same pool. Equality and the disk cache key
 * both depend on radius and sampleSize, so instances with the same pair share cached results.
 */
package app.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import android.content.Context;
import com.lorvavan.chat.App;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import jp.wasabeef.glide.transformations.internal.FastBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class FastBlurTransformation implements Transformation<Bitmap> {

    /**
     * Fixed prefix written first into every disk cache key.
     */
    public static final byte[] ID = "com.match.u.chat.support.glide.transformations.FastBlurTransformation".getBytes(Key.CHARSET);

    public final int radius;

    public final int sampleSize;

    public FastBlurTransformation(int radius, int sampleSize) {
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Appends radius and sampleSize as two big-endian ints filling all 8 bytes; radius 25 with
        // sampleSize 4 adds 00 00 00 19 00 00 00 04.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampleSize).array());
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource source, int outWidth, int outHeight) {
        BitmapPool pool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap bmp = (Bitmap) source.get();
        int scaledWidth = bmp.getWidth();
        int scaledHeight = bmp.getHeight();
        // Downscales only when both sides are at least sampleSize; for example, 1080x720 with
        // sampleSize 4 becomes 270x180. Otherwise the full size is kept and the canvas is not
        // shrunk.
        if (scaledWidth >= sampleSize && scaledHeight >= sampleSize) {
            // sampleSize must be positive, since it divides both sides here.
            scaledWidth = scaledWidth / sampleSize;
            scaledHeight = scaledHeight / sampleSize;
        }
        Bitmap result = null;
        try {
            result = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            // The scale factors map the source onto the smaller bitmap, for example 270/1080 =
            // 0.25 across, and both are 1 when no downscale happened.
            canvas.scale(scaledWidth / (float) bmp.getWidth(), scaledHeight / (float) bmp.getHeight());
            Paint paint = new Paint();
            // FILTER_BITMAP_FLAG smooths the downscaled pixels before blurring.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bmp, 0, 0, paint);
            result = FastBlur.blur(result, radius, true);
        } catch (OutOfMemoryError error) {
            // Lets the app release memory before the error is rethrown to Glide.
            App.instance.onLowMemory();
            throw error;
        } catch (Exception e) {
            e.printStackTrace();
            // Other failures are printed and rethrown unchecked, because transform declares no
            // checked exceptions.
            throw new RuntimeException(e);
        }
        // Ties result to the pool so that Glide can reuse the bitmap once the resource is
        // released.
        return BitmapResource.obtain(result, pool);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FastBlurTransformation) {
            FastBlurTransformation other = (FastBlurTransformation) o;
            return other.radius == radius && other.sampleSize == sampleSize;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, so instances that are equal also hash alike.
        return -1298259521;
    }

}
