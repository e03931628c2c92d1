/*
 * Draws a HollowLayout off-screen onto a white 100×100 bitmap and reads pixels back to check the
 * guide overlay. A rounded-rect painter cuts a hole whose pixels keep the white beneath. Pixels
 * outside the hole end up opaque and dark.
 */
package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.lorvavan.chat.module.mine.RoundRectHollowPainter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The first-time guide dims the screen and leaves the highlighted control clear in its hole. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HollowLayoutTest {

    @Test
    public void theGuideDimsAllButTheHole() {
        HollowLayout guide = new HollowLayout(ApplicationProvider.getApplicationContext());
        // The hole covers the rectangle from (20,20) to (80,60) inside the 100×100 view.
        guide.setOnDrawHollowListener(new RoundRectHollowPainter(4, new RectF(20, 20, 80, 60)));
        // Measuring and laying out before draw gives the view bounds equal to the bitmap, so the
        // overlay is drawn across every pixel that is read.
        guide.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        guide.layout(0, 0, 100, 100);
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        guide.draw(new Canvas(screen));

        // (50,40) is the centre of the hole, well away from its rounded corners, so the white
        // beneath must show through unchanged.
        assertEquals(Color.WHITE, screen.getPixel(50, 40));
        // (5,5) lies outside the hole, so the dim must be fully opaque with red below 0x60, far
        // darker than white's 0xFF.
        int dimmed = screen.getPixel(5, 5);
        assertEquals(0xFF, Color.alpha(dimmed));
        assertTrue(Color.red(dimmed) < 0x60);
    }
}
