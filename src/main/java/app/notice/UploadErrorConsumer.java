/*
 * Error step for the same image-group work. It logs a failed download result tagged save_fail with
 * the error message and key, then prints the stack trace. It still calls onImageGroupDone, so the
 * group ends through the same path as on success.
 */
package app.notice;

import com.lorvavan.chat.module.api.ApiCallback;

import app.analytics.EventLogger;
import app.notice.model.AnchorSlot;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer implements Consumer {

    public final String key;
    public final int[] ids;
    public final ApiCallback callback;
    public final AnchorSlot[] items;

    public UploadErrorConsumer(String key, int[] ids, AnchorSlot[] items, ApiCallback callback) {
        this.key = key;
        this.ids = ids;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable t = (Throwable) o;
        t.getMessage();
        EventLogger.logShowDownloadResult(false, "save_fail", t.getMessage(), key);
        t.printStackTrace();
        ShowImageManager.onImageGroupDone(ids, key, items, callback);
    }
}
