/*
 * Turns a bitmap into one translucent colour as an RxJava map step. It shrinks the image to a 24dp
 * square and averages red, green and blue over every pixel using long sums. It then packs the
 * means with alpha 51, about 20% opacity. Any exception yields 0, which is fully transparent
 * black.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.DimenUtils;

import io.reactivex.functions.Function;

/**
 * 计算图片的平均颜色，返回带透明度的颜色值，失败时返回 0
 */
public final class AverageColorFunction implements Function {
    public AverageColorFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Bitmap bitmap = (Bitmap) obj;
        int color = 0;
        try {
            // Scaling first keeps the pixel loop small whatever the source size; the filter flag
            // smooths the downsampled pixels.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, DimenUtils.dpToPx(App.instance, 24), DimenUtils.dpToPx(App.instance, 24), true);
            long redSum = 0L;
            long pixelCount = 0L;
            long greenSum = 0L;
            long blueSum = 0L;
            for (int y = 0; y < scaledBitmap.getHeight(); y++) {
                for (int x = 0; x < scaledBitmap.getWidth(); x++) {
                    int pixel = scaledBitmap.getPixel(x, y);
                    pixelCount += 1L;
                    redSum += (long) Color.red(pixel);
                    greenSum += (long) Color.green(pixel);
                    blueSum += (long) Color.blue(pixel);
                }
            }
            // Integer division truncates: reds of 250, 251 and 255 over 3 pixels give 756/3 = 252.
            // A zero-pixel result would divide by zero, and the catch turns that into 0.
            color = Color.argb(51, (int) (redSum / pixelCount), (int) (greenSum / pixelCount), (int) (blueSum / pixelCount));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return color;
    }
}
