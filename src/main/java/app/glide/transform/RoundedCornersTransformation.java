/*
 * Crops a bitmap through the base CropTransformation, then draws the crop as a rounded rectangle
 * whose corners of the given radius are transparent. The crop is first brought into a config that
 * keeps alpha. It is then painted through a BitmapShader into a new pooled bitmap while Glide's
 * bitmap drawable lock is held. Equality, hash and disk key each extend the base versions with
 * radius, so transformations that differ only in radius are cached apart.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

import jp.wasabeef.glide.transformations.CropTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class RoundedCornersTransformation extends CropTransformation {
    public final int radius;

    /**
     * Constructor for RoundedCornersTransformation.
     *
     * @param radius desired radius of the corners, must be greater than 0
     * @param width  first size value passed to the base transformation
     * @param height second size value passed to the base transformation
     */
    public RoundedCornersTransformation(int radius, int width, int height) {
        // width and height go to the base crop, which runs before the rounding in transform.
        super(width, height);
        this.radius = radius;
    }

    @Override
    public final Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int w, int h) {
        // Cropping happens first, so the radius applies to the cropped size.
        Bitmap source = super.transform(context, pool, bitmap, w, h);
        Paint defaultPaint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        int radius = this.radius;
        // Throws IllegalArgumentException for a radius of 0 or less; by then the crop above has
        // already run.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        Bitmap.Config config = getAlphaSafeConfig(source);
        // Either source itself or a pooled copy; an RGB_565 crop, for example, becomes an
        // ARGB_8888 copy, since RGB_565 has no alpha channel.
        Bitmap alphaSafe = getAlphaSafeBitmap(source, pool);
        Bitmap result = pool.get(alphaSafe.getWidth(), alphaSafe.getHeight(), config);
        // Marked as having alpha so that the cleared corners stay transparent when drawn.
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(alphaSafe, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        // The rect matches the result size, so the shader covers the whole bitmap and CLAMP only
        // affects the edges.
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        // Draw the rounded image while holding the shared drawing lock
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clears the whole bitmap to transparent, so pixels outside the rounded rect hold no
            // leftover content.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Detaches the bitmap from the canvas before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only a copy made by getAlphaSafeBitmap is put back into the pool; when no copy was made,
        // alphaSafe is source and nothing is returned.
        if (!alphaSafe.equals(source)) {
            pool.put(alphaSafe);
        }
        return result;
    }

    /** A config that keeps alpha: RGBA_F16 stays, anything else becomes ARGB_8888. */
    private static Bitmap.Config getAlphaSafeConfig(Bitmap bitmap) {
        // RGBA_F16 exists only from API 26 (O), so the version check comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(bitmap.getConfig())) {
            return Bitmap.Config.RGBA_F16;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /** The bitmap itself when its config keeps alpha, else a copy in an alpha-safe config. */
    private static Bitmap getAlphaSafeBitmap(Bitmap bitmap, BitmapPool pool) {
        Bitmap.Config safeConfig = getAlphaSafeConfig(bitmap);
        // No copy is needed when the bitmap already has the safe config.
        if (safeConfig.equals(bitmap.getConfig())) {
            return bitmap;
        }
        Bitmap copy = pool.get(bitmap.getWidth(), bitmap.getHeight(), safeConfig);
        // Drawing at 0,0 at the same size gives the copy the same pixels in the new config.
        new Canvas(copy).drawBitmap(bitmap, 0, 0, null);
        return copy;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        super.updateDiskCacheKey(messageDigest);
        // Adds the radius as text after the base key; radius 12 appends the bytes of the string
        // ending in radius=12.
        messageDigest.update(("app.glide.transform.RoundedCornersTransformation.radius=" + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && super.equals(o)
                && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes radius into the base hash; a base hash of 100 with radius 8 gives 31*100 + 8 + 1 =
        // 3109.
        return 31 * super.hashCode() + radius + 1;
    }
}
