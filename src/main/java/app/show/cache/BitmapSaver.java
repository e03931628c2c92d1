/*
 * Saves a slot's bitmap as a PNG in ShowImageLoader.cacheDir and records in ShowImageLoader.prefs
 * a mapping from the slot's previous path to the new file. It then points the slot at the saved
 * bitmap and file and emits the slot once.
 */
package app.show.cache;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.utility.ImageUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BitmapSaver implements ObservableOnSubscribe<Object> {
    public BitmapSaver(Bitmap bitmap, FruitSlot item) {
        this.bitmap = bitmap;
        this.item = item;
    }

    public final Bitmap bitmap;
    public final FruitSlot item;

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // The millisecond prefix before '-' is what ShowCacheLoader parses as the file's age when
        // pruning; nanoTime keeps names distinct within one millisecond.
        String name = System.currentTimeMillis() + "-" + System.nanoTime();
        String path = ShowImageLoader.cacheDir + '/' + name + ".png";
        ImageUtils.saveBitmap(Bitmap.CompressFormat.PNG, this.bitmap, path);

        // Map the old key to the saved file
        SharedPreferences.Editor editor = ShowImageLoader.prefs.edit();
        // The key is read from item.path before it is overwritten below; reversing the order would
        // map the new path to itself.
        editor.putString(this.item.path, path).apply();
        this.item.bitmap = this.bitmap;
        this.item.path = path;
        emitter.onNext(this.item);
    }
}
