/*
 * Error consumer for saving a show image. It logs a "save_fail" download result with the error
 * message and key, prints the trace, and then calls notifyIfLoaded with the shared counter and
 * buffer, the same step ShowListAccept takes after a successful save.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitSlot;

import app.analytics.EventLogger;

import io.reactivex.functions.Consumer;

public final class SaveFailureHandler implements Consumer {
    public SaveFailureHandler(ApiCallback callback, String tag, int[] spins, FruitSlot[] buffer) {
        this.key = tag;
        this.spins = spins;
        this.items = buffer;
        this.callback = callback;
    }

    public final String key;
    public final int[] spins;
    public final FruitSlot[] items;
    public final ApiCallback callback;

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;

        String message = throwable.getMessage();
        // Throwable.getMessage can be null, so the logged message may be null.
        EventLogger.logShowDownloadResult("save_fail", message, key, false);

        throwable.printStackTrace();

        ShowImageLoader.notifyIfLoaded(callback, key, spins, items);
    }
}
