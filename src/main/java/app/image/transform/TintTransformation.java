/*
 * Draws a bitmap at its own size into a pooled or new bitmap, then paints one solid color over the
 * whole area. The color's alpha decides how much of the image shows through, so an opaque color
 * hides it completely. equals and the disk cache key depend only on the color.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 在图片上叠加一层颜色
 */
public class TintTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {

    public static final byte[] ID = "com.parau.videochat.support.glide.transformations.TintTransformation".getBytes(Key.CHARSET);

    public int color;

    public TintTransformation(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final int width = toTransform.getWidth();
        final int height = toTransform.getHeight();

        // A bitmap can report a null config; ARGB_8888 is used then.
        Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        Bitmap bitmap = pool.get(width, height, config);
        // Falls back to a new bitmap when the pool gives none.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(bitmap);

        final Rect bounds = new Rect(0, 0, width, height);

        // The bounds equal the source size, so the null source rect and null paint copy the image
        // one to one.
        canvas.drawBitmap(toTransform, null, bounds, null);

        ColorDrawable drawable = new ColorDrawable(color);
        drawable.setBounds(bounds);
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TintTransformation) {
            return ((TintTransformation) o).color == color;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 63123729;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The color fills the first four bytes of the eight-byte buffer, and all eight bytes go
        // into the digest.
        messageDigest.update(ByteBuffer.allocate(8).putInt(color).array());
    }
}
