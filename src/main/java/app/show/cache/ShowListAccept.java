/*
 * Success consumer for one show image save. It ignores the emitted value and calls notifyIfLoaded
 * with the callback, key, shared one-element counter and slot buffer, the same call
 * SaveFailureHandler makes after a failed save.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitSlot;

import io.reactivex.functions.Consumer;

public final class ShowListAccept implements Consumer<Object> {
    public ShowListAccept(ApiCallback callback, String tag, int[] spins, FruitSlot[] buffer) {
        this.spins = spins;
        this.key = tag;
        this.items = buffer;
        this.callback = callback;
    }

    public final int[] spins;
    public final String key;
    public final FruitSlot[] items;
    public final ApiCallback callback;

    @Override
    public void accept(Object o) throws Exception {
        ShowImageLoader.notifyIfLoaded(callback, key, spins, items);
    }
}
