/*
 * Stretches a bitmap to the fixed width and height given at construction, ignoring the requested
 * output size, by drawing it into a pooled bitmap of that size. equals and the disk cache key both
 * use width and height, so instances with the same size share cached results.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 图片重置大小
 */
public class ResizeTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {

    public static final byte[] ID = "com.parau.videochat.support.glide.transformations.ResizeTransformation".getBytes(Key.CHARSET);

    public int width;
    public int height;

    public ResizeTransformation(int width,int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Keeps the source's config; a bitmap can report a null config, and then ARGB_8888 is
        // used.
        Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        Bitmap bitmap = pool.get(width,height, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null source rect draws the whole image into the full target rect, so the aspect ratio
        // is not kept: 200x100 drawn into 100x100 halves only the width.
        canvas.drawBitmap(toTransform, null, new Rect(0, 0, width,height), paint);

        return bitmap;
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
        return -404050998;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);

        // Width then height as two big-endian ints, eight bytes in all.
        byte[] radiusData = ByteBuffer.allocate(8).putInt(width).putInt(height).array();
        messageDigest.update(radiusData);
    }
}
