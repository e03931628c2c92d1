/*
 * Collects the results of a batch of image loads through a counter shared by the callbacks. Each
 * loaded Bitmap is added to a shared list. Once the counter reaches zero, the consumer gets that
 * list, whether the last load succeeded or failed. Failed loads add nothing, so the list can be
 * shorter than the number of requests.
 */
package com.lorvavan.chat.module.live.present;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoadCallback;

import io.reactivex.functions.Consumer;

/**
 * 收集图片加载结果，全部结束（成功或失败）后回调
 */
public final class BitmapCollector extends ImageLoadCallback<Bitmap> {

    /**
     * A one-element array lets separate callbacks decrement one counter. It must start at the
     * request count: with 3 loads, the third result to arrive fires the consumer.
     */
    public final int[] remaining;
    public final Consumer callback;
    public final List bitmaps;

    public BitmapCollector(int[] length, Consumer consumer, ArrayList mutableList, String tag) {
        this.remaining = length;
        this.callback = consumer;
        this.bitmaps = mutableList;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        Thread.currentThread().getName();

        bitmaps.add((Bitmap) bitmap);
        if (--remaining[0] == 0) {
            try {
                callback.accept(bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {

        if (--remaining[0] == 0) {
            try {
                callback.accept(bitmaps);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
