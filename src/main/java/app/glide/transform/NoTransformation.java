/*
 * Gives Glide a no-op bitmap transformation with a stable identity: its disk cache key is only the
 * fixed ID bytes, and every NoTransformation equals every other one.
 */
package app.glide.transform;

import android.graphics.Bitmap;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

// Pass-through transformation that returns the resource unchanged
public final class NoTransformation implements Transformation<Bitmap> {

    public static NoTransformation instance;

    public static final byte[] ID = "com.match.u.chat.support.glide.transformations.NoTransformation".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public Resource transform(Context context, Resource source, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored.
        return source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NoTransformation;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching equals, under which all instances are equal.
        return -1878174115;
    }

}
