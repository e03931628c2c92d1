/*
 * Decodes a previously cached image file into the given anchor slot, records the file path on it
 * and emits the slot, which ResultDispatchConsumer then counts.
 */
package app.notice;

import android.graphics.BitmapFactory;

import app.notice.model.AnchorSlot;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

public final class FileDecodeSubscriber implements ObservableOnSubscribe<Object> {
    public final AnchorSlot image;
    public final String filePath;

    public FileDecodeSubscriber(AnchorSlot image, String filePath) {
        this.image = image;
        this.filePath = filePath;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // BitmapFactory.decodeFile returns null for an unreadable image instead of throwing, so
        // such a file still takes the success path with a null bitmap.
        image.bitmap = BitmapFactory.decodeFile(filePath);
        AnchorSlot slot = image;
        slot.filePath = filePath;
        ((io.reactivex.ObservableEmitter) emitter).onNext(slot);
    }
}
