/*
 * Once an image loader delivers a bitmap, runs it through AverageColorFunction inside an RxJava
 * map and hands the resulting colour int to the stored ResultCallback. An error in the stream
 * reports 0 instead, so the callback gets one integer either way.
 */
package com.lorvavan.chat.module.live;

import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.Observable;
import util.FileUtils;
import com.lorvavan.chat.utility.ResultCallback;
import image.ImageLoadCallback;
import io.reactivex.Observable;

public final class ColorCallbackTarget extends ImageLoadCallback<Bitmap> {
    public final ResultCallback callback;

    public ColorCallbackTarget(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
        Observable source = Observable.just((Bitmap) resource);
        FileUtils.subscribe(
                new io.reactivex.internal.operators.observable.ObservableMap<>(source, new AverageColorFunction()),
                new ProgressCallbackAdapter(this.callback),
                new ErrorCodeCallbackAdapter(this.callback));
    }
}
