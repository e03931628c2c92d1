/*
 * Runs ResizeTransformation and TintTransformation on small bitmaps under Robolectric's native
 * graphics mode, so sizes and pixels come from actual drawing. Each transform gets a
 * BitmapPoolAdapter and an out size unlike the expected result, showing that the size comes from
 * the transformation or from the source. Cache keys are compared by feeding each key's
 * updateDiskCacheKey into SHA-256 and comparing the digests.
 */
package app.image.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.security.MessageDigest;

/** The avatar and card image transformations: sizes, tint, and the cache keys Glide stores them by. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTransformationsTest {

    /**
     * Digests whatever the key writes, so two keys match only when they write the same bytes.
     */
    private static byte[] key(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void resizeStretchesToTheGivenSizeAndKeysBySize() throws Exception {
        Bitmap source = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        // The out size 99x99 is passed, yet the result is 30x40: the constructor's size wins and
        // the 10x20 source is stretched to it.
        Bitmap out = new ResizeTransformation(30, 40).transform(ApplicationProvider.getApplicationContext(),
                new BitmapPoolAdapter(), source, 99, 99);
        assertEquals(30, out.getWidth());
        assertEquals(40, out.getHeight());
        assertArrayEquals(key(new ResizeTransformation(30, 40)), key(new ResizeTransformation(30, 40)));
        // Swapping width and height gives a different digest, so the key depends on the order and
        // not only on the pair of numbers.
        assertFalse(java.util.Arrays.equals(key(new ResizeTransformation(30, 40)), key(new ResizeTransformation(40, 30))));
        assertNotEquals(new ResizeTransformation(30, 40), new ResizeTransformation(40, 30));
    }

    @Test
    public void anOpaqueTintCoversTheSourceAndKeepsItsSize() throws Exception {
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The 1x1 out size is ignored, and the result keeps the source's 8x6.
        Bitmap out = new TintTransformation(Color.BLUE).transform(ApplicationProvider.getApplicationContext(),
                new BitmapPoolAdapter(), source, 1, 1);
        assertEquals(8, out.getWidth());
        assertEquals(6, out.getHeight());
        // The opaque blue tint turns the red centre pixel fully blue.
        assertEquals(Color.BLUE, out.getPixel(4, 3));
        assertFalse(java.util.Arrays.equals(key(new TintTransformation(Color.BLUE)), key(new TintTransformation(Color.RED))));
    }
}
