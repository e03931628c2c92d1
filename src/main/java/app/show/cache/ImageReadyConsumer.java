/*
 * Handles success for a cached-image load. Whatever item is emitted, it only counts one slot as
 * finished via ShowImageLoader.notifyIfLoaded, which passes the whole items array to the callback
 * once the shared counter reaches zero.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitSlot;

public final class ImageReadyConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int[]              pendingCount;
    public final String             source;
    public final FruitSlot[]        items;
    public final ApiCallback        callback;

    @Override
    public final void accept(final Object o) throws Exception {
        ShowImageLoader.notifyIfLoaded(this.callback, this.source, this.pendingCount, this.items);
    }

    public ImageReadyConsumer(final ApiCallback callback, final String source, final int[] pendingCount, final FruitSlot[] items) {
        this.pendingCount = pendingCount;
        this.source = source;
        this.items = items;
        this.callback = callback;
    }
}
