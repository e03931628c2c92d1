/*
 * Glide transformation that stretches a bitmap to a fixed width and height, ignoring the source's
 * aspect ratio and the size Glide requests. The cache key and equality both depend on width and
 * height, so each size pair is cached separately.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ResizeTransformation extends BitmapTransformation {

    public static final byte[] ID = "com.parau.videochat.support.glide.transformations.ResizeTransformation".getBytes(Key.CHARSET);

    public final int width;

    public final int height;

    public ResizeTransformation(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Adds width and then height as big-endian ints; 100x100 gives 00 00 00 64 00 00 00 64.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Keeps the source's pixel config, falling back to ARGB_8888 when getConfig returns null.
        Bitmap.Config config = (source.getConfig() != null) ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null source rect draws the whole source into the target rect, so a 400x300 source
        // scales by 0.25 across and 1/3 down to fill 100x100.
        canvas.drawBitmap(source, null, new Rect(0, 0, width, height), paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResizeTransformation) {
            ResizeTransformation other = (ResizeTransformation) o;
            return other.width == width && other.height == height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same hash for every instance, which stays consistent with equals.
        return -404050998;
    }

}
