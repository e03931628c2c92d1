/*
 * Load callback for one grid slot. On success it saves the bitmap through ThumbnailSaver and
 * DownloadTaskDone counts the slot down; on load failure or save error it counts down directly.
 * Each slot is counted once on either path, so the shared pending counter reaches zero and the
 * grid is emitted even when some images fail.
 */
package app.show.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lorvavan.chat.module.show.view.FruitSlot;

import util.FileUtils;
import image.ImageLoadCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class ImageTarget extends ImageLoadCallback<Bitmap> {
    public ImageTarget(FruitSlot item, int[] pending, ObservableEmitter emitter, FruitSlot[][] items) {
        this.item = item;
        this.pending = pending;
        this.emitter = emitter;
        this.items = items;
    }

    public final FruitSlot item;
    public final int[] pending;
    public final ObservableEmitter emitter;
    public final FruitSlot[][] items;

    @Override
    public void onLoadFailed(Drawable placeholder) {
        // A failed slot still counts, so the grid is not held back by one bad image.
        if (--this.pending[0] == 0) {
            this.emitter.onNext(this.items);
        }

    }

    @Override
    public void onResourceReady(Bitmap data) {
        Bitmap bitmap = (Bitmap) data;
        ObservableCreate source = new ObservableCreate<>(new ThumbnailSaver(this, bitmap));
        FileUtils.subscribe(source, new DownloadTaskDone(this), error -> {
            ((Throwable) error).printStackTrace();
            // A save error goes through onLoadFailed so it is counted exactly once, like a load
            // failure.
            onLoadFailed(null);
        });
    }
}
