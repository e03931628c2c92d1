/*
 * Glide target for one downloaded slot image. On success it hands the bitmap to BitmapSaver in an
 * Rx pipeline, where ShowListAccept or SaveFailureHandler finish the slot. On failure it drops the
 * head of urls and calls loadItemImage with the next entry, so urls works as a queue of fallbacks
 * whose head is the slot's path. When one URL or none is left, it logs "no_picture" and counts the
 * slot done itself.
 */
package app.show.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitSlot;

import java.util.List;

import app.analytics.EventLogger;
import util.FileUtils;

public final class ShowImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    public final FruitSlot[]        items;
    public final int[]              pendingCount;
    public final Context            context;
    public final String             source;
    public final ApiCallback        callback;
    /**
     * List shared across retries of this slot and changed in place by onLoadFailed; size() is
     * called on it, so it must not be null.
     */
    public final List               urls;
    public final FruitSlot          item;

    @Override
    public final void onResourceReady(final Bitmap o, final com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        final Bitmap bitmap = (Bitmap) o;
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableCreate<>(new BitmapSaver(bitmap, item)), new ShowListAccept(this.callback, this.source, this.pendingCount, this.items), new SaveFailureHandler(this.callback, this.source, this.pendingCount, this.items));
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        boolean loadNext;
        // A list of two is trimmed to one and retried, and a failure with one entry left ends the
        // slot.
        if (this.urls.size() > 1) {
            final FruitSlot slot = this.item;
            final String old = slot.path;
            this.urls.remove(0);
            slot.path = (String) this.urls.get(0);
            loadNext = true;
        }
        else {
            loadNext = false;
        }
        if (loadNext) {
            ShowImageLoader.loadItemImage(this.context, this.callback, this.item, this.source, this.urls, this.pendingCount, this.items);
        }
        else {
            final FruitSlot slot = this.item;
            EventLogger.logShowDownloadResult("no_picture", slot.path, this.source, false);
            // Same countdown as notifyIfLoaded, but without per-slot logging; the callback fires
            // only on the decrement that reaches 0.
            final int n = this.pendingCount[0];
            this.pendingCount[0] = n - 1;
            if (n - 1 == 0) {
                this.callback.onSuccess(this.items);
            }
        }
    }

    public ShowImageTarget(final Context context, final ApiCallback callback, final FruitSlot item, final String source, final List urls, final int[] pendingCount, final FruitSlot[] items) {
        this.item = item;
        this.pendingCount = pendingCount;
        this.callback = callback;
        this.items = items;
        this.source = source;
        this.urls = urls;
        this.context = context;
    }
}
