/*
 * Decodes a cached image file on subscription, stores the bitmap and path in the given FruitSlot
 * and emits that slot once without calling onComplete; for a file it cannot decode, decodeFile
 * yields null, which is stored as is.
 */
package app.show.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvavan.chat.module.show.view.FruitSlot;

public final class LocalImageSource implements io.reactivex.ObservableOnSubscribe<Object> {
    public final FruitSlot      item;
    public final String         path;

    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter<Object> emitter) throws Exception {
        final Bitmap bitmap = BitmapFactory.decodeFile(this.path);
        final FruitSlot item = this.item;
        item.bitmap = bitmap;
        item.path = this.path;
        emitter.onNext(item);
    }

    public LocalImageSource(final FruitSlot item, final String path) {
        this.item = item;
        this.path = path;
    }
}
