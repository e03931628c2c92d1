/*
 * Glide transformation that copies a bitmap at its own size and paints a single color over the
 * whole of it. The color's alpha decides how much of the image shows through: 0x80000000 lays a
 * half-transparent black over the image, while a fully opaque color hides it. The cache key and
 * equality depend only on the color.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TintTransformation extends BitmapTransformation {

    public static final byte[] ID = "com.parau.videochat.support.glide.transformations.TintTransformation".getBytes(Key.CHARSET);

    public final int color;

    public TintTransformation(int color) {
        super();
        this.color = color;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Only 4 of the 8 allocated bytes are written, so the key ends with four zero bytes; color
        // 0xFF000000 adds FF 00 00 00 00 00 00 00.
        messageDigest.update(ByteBuffer.allocate(8).putInt(color).array());
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Uses the same pixel config as the source, or ARGB_8888 when the source reports none.
        Bitmap.Config config = (source.getConfig() != null) ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(result);
        Rect rect = new Rect(0, 0, width, height);
        // The source is drawn first so that the color layer lands on top of it.
        canvas.drawBitmap(source, null, rect, null);
        ColorDrawable drawable = new ColorDrawable(color);
        drawable.setBounds(rect);
        // ColorDrawable paints with its color's alpha, so a translucent color blends over the
        // image rather than replacing it.
        drawable.draw(canvas);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TintTransformation && ((TintTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        // The same hash for every instance, which stays consistent with equals.
        return 63123729;
    }

}
