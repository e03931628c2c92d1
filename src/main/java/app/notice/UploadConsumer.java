/*
 * Success step of an Rx subscription for an image group. The emitted value is ignored, and the
 * group's ids, type, slots and callback are passed to ShowImageManager.onImageGroupDone.
 */
package app.notice;

import com.lorvavan.chat.module.api.ApiCallback;

import app.notice.model.AnchorSlot;

import io.reactivex.functions.Consumer;

public final class UploadConsumer implements Consumer<Object> {
    public final AnchorSlot[] items;

    public final String type;
    public final int[] ids;
    public final ApiCallback callback;

    public UploadConsumer(int[] ids, String type, AnchorSlot[] items, ApiCallback callback) {
        this.ids = ids;
        this.type = type;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        ShowImageManager.onImageGroupDone(ids, type, items, callback);
    }
}
