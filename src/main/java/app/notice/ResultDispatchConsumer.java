/*
 * Success consumer for one anchor image: whatever value arrives, it passes the shared countdown,
 * source, results array and callback to ShowImageManager.onImageGroupDone, which decrements the
 * count and fires the callback once every anchor is done.
 */
package app.notice;

import com.lorvavan.chat.module.api.ApiCallback;

import app.notice.model.AnchorSlot;

import io.reactivex.functions.Consumer;

public final class ResultDispatchConsumer implements Consumer<Object> {
    public final int[] countdown;
    public final String requestSource;
    public final AnchorSlot[] results;
    public final ApiCallback callback;

    public ResultDispatchConsumer(int[] countdown, String requestSource, AnchorSlot[] results, ApiCallback callback) {
        this.countdown = countdown;
        this.requestSource = requestSource;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void accept(Object any) throws Exception {
        ShowImageManager.onImageGroupDone(countdown, requestSource, results, callback);
    }
}
