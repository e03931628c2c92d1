/*
 * Glide target for one cell of the default 3×4 grid. A delivered bitmap is saved and stored in the
 * cell's slot through BitmapSaveTask, and CompletionConsumer decrements the countdown, while a
 * failed load decrements it directly and leaves the slot without a bitmap. All twelve targets of a
 * grid share the countdown array, emitter and results, so whichever finishes last emits the grid
 * to loadShowImages.
 */
package app.notice;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import util.FileUtils;
import app.notice.model.AnchorSlot;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

/**
 * Target for the default grid images loading
 */
public final class ShowImageTarget extends SimpleTarget {
    public final AnchorSlot showImage;
    public final int[] countdown;
    public final ObservableEmitter emitter;
    public final AnchorSlot[][] results;

    public ShowImageTarget(AnchorSlot showImage, int[] countdown, ObservableEmitter emitter, AnchorSlot[][] results) {
        this.showImage = showImage;
        this.countdown = countdown;
        this.emitter = emitter;
        this.results = results;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        FileUtils.subscribe(Observable.create(new BitmapSaveTask(this, bitmap)),
                new CompletionConsumer(this),
                new ErrorPrintConsumer(this));
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        if (--countdown[0] == 0) {
            ((io.reactivex.ObservableEmitter) emitter).onNext(results);
        }
    }
}
