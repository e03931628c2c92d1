/*
 * Writes a bitmap delivered for a grid cell to a uniquely named PNG in the show cache directory.
 * It then stores the bitmap and path on the target's slot and emits that slot, which
 * CompletionConsumer counts toward the grid's completion.
 */
package app.notice;

import android.graphics.Bitmap;

import app.notify.ImageLoader;
import app.notice.model.AnchorSlot;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

// to save load image as Bitmap, store in local custom directory
public class BitmapSaveTask implements ObservableOnSubscribe<Object> {
    public final ShowImageTarget target;
    public final Bitmap bitmap;

    public BitmapSaveTask(ShowImageTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        // The millisecond prefix before the first dash is what loadShowImages parses as the file's
        // age when pruning; the nanosecond suffix keeps two saves within the same millisecond
        // apart.
        String filePath = ShowImageManager.cacheDir + "/" + System.currentTimeMillis() + "-" + System.nanoTime() + ".png";
        ImageLoader.saveBitmap(bitmap, filePath, 100, Bitmap.CompressFormat.PNG);

        AnchorSlot image = target.showImage;
        image.bitmap = bitmap;
        image.filePath = filePath;
        ((io.reactivex.ObservableEmitter) emitter).onNext(image);
    }
}
