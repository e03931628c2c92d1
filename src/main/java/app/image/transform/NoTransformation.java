/*
 * A Glide bitmap transformation that hands the input resource back unchanged, kept as one lazily
 * created shared instance. All instances are equal and add the same fixed ID to the disk cache
 * key, so they are interchangeable for caching.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * 不做任何变换，原样返回图片
 */
public class NoTransformation implements Transformation<Bitmap> {

    public static final byte[] ID = "com.match.u.chat.support.glide.transformations.NoTransformation".getBytes(Key.CHARSET);

    public static NoTransformation instance;

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each creating an instance.
     */
    public static NoTransformation getInstance() {
        if (instance == null) {
            synchronized (NoTransformation.class) {
                if (instance == null) {
                    instance = new NoTransformation();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NoTransformation;
    }

    @Override
    public int hashCode() {
        return -1878174115;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // No new bitmap is made; the given resource object is returned as is.
        return resource;
    }
}
