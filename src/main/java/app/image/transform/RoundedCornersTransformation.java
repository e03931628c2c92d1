/*
 * Crops a bitmap to a given width and height through the parent crop transformation, then rounds
 * its corners with Glide's TransformationUtils. The radius is added to equals, hashCode and the
 * disk cache key on top of the parent's values, so different radii are cached apart.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 矩形的圆角图片
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.CropTransformation {

    public int radius;

    public RoundedCornersTransformation(int radius,int width, int height) {
        super(width, height);
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs first, so the radius is applied to the corners of the cropped bitmap.
        Bitmap bitmap = super.transform(context, pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        super.updateDiskCacheKey(messageDigest);
        messageDigest.update(("app.image.transform.RoundedCornersTransformation.radius=" + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && super.equals(o)
                && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Parent hash times 31 plus radius plus 1, e.g. a parent hash of 10 and radius 8 give 319.
        return 31 * super.hashCode() + radius + 1;
    }
}
