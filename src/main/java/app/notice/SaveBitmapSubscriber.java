/*
 * Saves one slot's bitmap as a PNG file in the image cache folder and records the file path in
 * preferences. It then updates the slot's bitmap and cache key and emits the slot.
 */
package app.notice;

import android.graphics.Bitmap;

import app.notice.model.AnchorSlot;
import app.notify.ImageLoader;

import io.reactivex.Observable;

public final class SaveBitmapSubscriber implements io.reactivex.ObservableOnSubscribe<Object> {
    public final AnchorSlot item;
    public final Bitmap bitmap;

    public SaveBitmapSubscriber(Bitmap bitmap, AnchorSlot item) {
        this.bitmap = bitmap;
        this.item = item;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> emitter) throws Exception {
        String path = ShowImageManager.cacheDir + "/" + System.currentTimeMillis() + "-" + System.nanoTime() + ".png";
        ImageLoader.saveBitmap(bitmap, path, 100, Bitmap.CompressFormat.PNG);
        // This is written before cacheKey is reassigned, so the new path is stored under the
        // slot's previous key.
        ShowImageManager.showPrefs.edit().putString(item.cacheKey, path).apply();
        item.bitmap = bitmap;
        item.cacheKey = path;
        ((io.reactivex.ObservableEmitter) emitter).onNext(item);
    }
}
