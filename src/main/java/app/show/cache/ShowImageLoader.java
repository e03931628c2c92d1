/*
 * Loads the images for the show's fruit slots and tracks when a batch is done. All loads in a
 * batch share a one-element int array as a countdown, and each finished, failed or skipped slot
 * decrements it. The callback receives the items array when the countdown reaches zero. A slot's
 * path is looked up in the "showImages" preferences: an existing file is decoded locally,
 * otherwise Glide downloads the image with rounded corners sized to a third of the screen width.
 * requestShow starts a remote batch and records its callback in pendingCallbacks.
 */
package app.show.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.utility.DimenUtils;
import com.lorvavan.chat.utility.DimenUtils;
import com.parau.videochat.R;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import app.analytics.EventLogger;
import app.glide.transform.RoundedCornersTransformation;
import util.FileUtils;
import app.notify.ImageLoader;

public final class ShowImageLoader {
    /**
     * Twelve drawables, read at index x * 4 + y by loadShowImages for its 3 by 4 grid.
     */
    public static final int[]               showImageIds;
    /**
     * Maps an image path to the file it was cached in; loadItemImage treats an empty value or a
     * missing file as not cached.
     */
    public static final SharedPreferences   prefs;
    public static final int                 itemWidth;
    public static final int                 itemHeight;
    public static final String              cacheDir;
    public static int                       maxSpins;
    /**
     * requestShow replaces its contents with the new callback, and notifyIfLoaded checks
     * membership to choose the logged reason.
     */
    public static final HashSet<ApiCallback> pendingCallbacks;

    /**
     * Starts twelve Glide loads, one per slot of a 3 by 4 array, each into an ImageTarget that
     * shares the countdown starting at 12, the emitter and the whole stacks array. For example,
     * x=2, y=1 gives index 9, so stacks[2][1] gets showImageIds[9].
     */
    public static void loadShowImages(final Context context, final io.reactivex.ObservableEmitter emitter) {
        final int[] pendingCount = { 12 };
        final FruitSlot[][] stacks = new FruitSlot[3][];
        for (int x = 0; x < 3; ++x) {
            stacks[x] = new FruitSlot[4];
            for (int y = 0; y < 4; ++y) {
                final FruitSlot slot = new FruitSlot();
                stacks[x][y] = slot;
                final int index = x * 4 + y;
                final int iconId = ShowImageLoader.showImageIds[index];
                final int radius = DimenUtils.dp2px(6.0F);
                final ImageTarget target = new ImageTarget(slot, pendingCount, emitter, stacks);
                final com.bumptech.glide.RequestBuilder<Bitmap> request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap().load(iconId).apply(ImageLoader.defaultOptions()).transform(new RoundedCornersTransformation(radius, ShowImageLoader.itemWidth, ShowImageLoader.itemHeight));
                request.into(target);
            }
        }
    }

    /**
     * Decrements the shared countdown and acts only on the call that brings it to exactly 0; any
     * later call drives it negative and does nothing. It then passes the items to the callback and
     * logs one download result per slot that has a bitmap.
     */
    public static void notifyIfLoaded(final ApiCallback callback, final String source, final int[] pendingCount, final FruitSlot[] items) {
        final int n = pendingCount[0] - 1;
        pendingCount[0] = n;
        if (n == 0) {
            callback.onSuccess(items);
            // When the callback is the one recorded by requestShow, the logged reason is empty,
            // otherwise "manual_finish"; the last logged flag is that same membership in both
            // branches.
            final boolean manualFinish = ShowImageLoader.pendingCallbacks.contains(callback);
            for (FruitSlot fruitSlot : items) {
                if (fruitSlot != null && fruitSlot.bitmap != null) {
                    String reason;
                    boolean hasTimeout;

                    if (manualFinish) {
                        reason = "";
                        hasTimeout = manualFinish;
                    } else {
                        reason = "manual_finish";
                        hasTimeout = manualFinish;
                    }
                    EventLogger.logShowDownloadResult(reason, "", source, hasTimeout);
                }
            }
        }
    }

    /**
     * If the preferences map item.path to an existing file, it decodes that file through
     * LocalImageSource and counts the slot done on success or on error. Otherwise Glide downloads
     * item.path into a ShowImageTarget, which saves the bitmap or moves on to the next URL in
     * urls.
     */
    public static void loadItemImage(final Context context, final ApiCallback callback, final FruitSlot item, final String source, final List urls, final int[] pendingCount, final FruitSlot[] items) {
        final String src = ShowImageLoader.prefs.getString(item.path, "");
        if (!TextUtils.isEmpty(src) && new File(src).exists()) {
            FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableCreate<>(new LocalImageSource(item, src)), new ImageReadyConsumer(callback, source, pendingCount, items), new ImageLoadErrorConsumer(item, source, pendingCount, items, callback));
        }
        else {
            final String imagePath = item.path;
            final int radius = DimenUtils.dp2px(6.0F);
            final int width = ShowImageLoader.itemWidth;
            final int height = ShowImageLoader.itemHeight;
            final ShowImageTarget target = new ShowImageTarget(context, callback, item, source, urls, pendingCount, items);
            final com.bumptech.glide.RequestBuilder<Bitmap> request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap().load(imagePath).apply(ImageLoader.defaultOptions()).transform(new RoundedCornersTransformation(radius, width, height));
            request.into(target);
        }
    }

    /**
     * Logs the request with count and source, then asks the server for itemCount items, with a
     * VideoShowCallback built from the same callback, source and context. Because the set is
     * cleared first, only the newest request's callback is matched in notifyIfLoaded.
     */
    public static void requestShow(final int itemCount, final Context context, final ApiCallback callback, final String source) {
        ShowImageLoader.pendingCallbacks.clear();
        ShowImageLoader.pendingCallbacks.add(callback);
        final androidx.collection.ArrayMap params = EventLogger.createBaseParams();
        params.put("count", itemCount);
        params.put("source", source);
        EventLogger.sendEvent("event_show_request", params);
        ApiProvider.requestFruits(null, itemCount, new VideoShowCallback(callback, source, context));
    }

    // Vertical box blur built on per-column running sums of each color channel; alpha is kept per pixel.
    public static Bitmap stackBlur(final Bitmap original, final int radius) {
        final int radius2;
        // A radius below 1 returns the original bitmap itself; otherwise a mutable copy is blurred
        // and returned.
        if ((radius2 = radius) < 1) {
            return original;
        }
        final Bitmap copyBitmap = original.copy(original.getConfig(), true);

        final int w = copyBitmap.getWidth();
        final int h = copyBitmap.getHeight();
        int r = radius2;
        // The radius is capped at (h - 1) / 2, so the window never exceeds the bitmap height; for
        // example, h=10 caps r at 4.
        if (radius2 > (h - 1) / 2) {
            r = (h - 1) / 2;
        }
        final int[] pix = new int[w * h];
        copyBitmap.getPixels(pix, 0, w, 0, 0, w, h);

        // Prefix sums per column: redSum[i] is the red total of rows 0..i of the current column,
        // and the arrays are refilled for each column.
        final int[] redSum = new int[h];
        final int[] greenSum = new int[h];
        final int[] blueSum = new int[h];
        // alphaSum is not accumulated; each entry holds that row's own alpha, already shifted into
        // the top byte.
        final int[] alphaSum = new int[h];
        for (int x = 0; x < w; ++x) {
            alphaSum[0] = ((pix[x] >> 24) & 0xFF) << 24;
            redSum[0] = (pix[x] >> 16) & 0xFF;
            greenSum[0] = (pix[x] >> 8) & 0xFF;
            blueSum[0] = pix[x] & 0xFF;
            for (int i = 1; i < h; ++i) {
                final int p = pix[i * w + x];
                alphaSum[i] = ((p >> 24) & 0xFF) << 24;
                redSum[i] = redSum[i - 1] + ((p >> 16) & 0xFF);
                greenSum[i] = greenSum[i - 1] + ((p >> 8) & 0xFF);
                blueSum[i] = blueSum[i - 1] + (p & 0xFF);
            }
            for (int i = 0; i < h; ++i) {
                final int yl = i - r;
                final int yr = i + r;
                int yl2 = yl;
                if (yl < 0) {
                    yl2 = 0;
                }
                int yr2 = yr;
                if (yr > h - 1) {
                    yr2 = h - 1;
                }
                // The difference of prefix sums covers rows yl2..yr2, which is count rows. For
                // example, h=10, r=2, i=5 averages rows 3..7 with count 5. At i=0 it averages rows
                // 0..2.
                final int count = yr2 - yl2 + 1;
                final int rsum = redSum[yr2] - (yl2 > 0 ? redSum[yl2 - 1] : 0);
                final int gsum = greenSum[yr2] - (yl2 > 0 ? greenSum[yl2 - 1] : 0);
                final int bsum = blueSum[yr2] - (yl2 > 0 ? blueSum[yl2 - 1] : 0);
                // Each channel average stays within 0..255, so OR-ing the shifted parts gives a
                // valid ARGB value; the division truncates, so a red sum of 1023 over 5 rows gives
                // 204.
                final int a = alphaSum[i] | (rsum / count << 16) | (gsum / count << 8) | bsum / count;
                // Overwriting pix is safe here because this column's sums were all built in the
                // loop above, before any write.
                pix[i * w + x] = a;
            }
        }
        copyBitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return copyBitmap;
    }

    static {
        prefs = App.instance.getSharedPreferences("showImages", 0);
        showImageIds = new int[] { R.drawable.show0, R.drawable.show1, R.drawable.show2, R.drawable.show3, R.drawable.show4, R.drawable.show5, R.drawable.show6, R.drawable.show7, R.drawable.show8, R.drawable.show9, R.drawable.show10, R.drawable.show11 };
        // Three columns across the screen width minus 24 dp, with height 1.5 times the width; for
        // example, a 1080 px screen where 24 dp is 72 px gives 336 by 504.
        itemWidth = (DimenUtils.getScreenWidth() - DimenUtils.dp2px(24.0F)) / 3;
        itemHeight = ShowImageLoader.itemWidth * 3 / 2;
        cacheDir = App.instance.getExternalCacheDir() + "/showImages";
        ShowImageLoader.maxSpins = 15;
        pendingCallbacks = new HashSet<>();
    }
}
