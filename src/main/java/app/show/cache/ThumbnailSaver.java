/*
 * Saves an ImageTarget's loaded bitmap as a PNG in ShowImageLoader.cacheDir, then sets that
 * target's slot to the bitmap and file and emits the slot once for DownloadTaskDone to count.
 * Unlike BitmapSaver, it writes no prefs mapping.
 */
package app.show.cache;

import android.graphics.Bitmap;

import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.utility.ImageUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ThumbnailSaver implements ObservableOnSubscribe<Object> {
    public ThumbnailSaver(ImageTarget state, Bitmap bitmap) {
        this.state = state;
        this.bitmap = bitmap;
    }

    public final ImageTarget state;
    public final Bitmap bitmap;

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // The millisecond prefix is what ShowCacheLoader reads to decide whether the file is
        // stale.
        String name = System.currentTimeMillis() + "-" + System.nanoTime();
        String path = ShowImageLoader.cacheDir + '/' + name + ".png";
        ImageUtils.saveBitmap(Bitmap.CompressFormat.PNG, bitmap, path);

        FruitSlot item = this.state.item;
        item.bitmap = this.bitmap;
        item.path = path;

        emitter.onNext(item);
    }
}
