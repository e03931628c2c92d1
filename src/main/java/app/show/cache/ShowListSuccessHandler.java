/*
 * Forwards the finished grid of slots unchanged to callback.onSuccess; ShowListErrorHandler covers
 * the failure side.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.FruitSlot;

import io.reactivex.functions.Consumer;

public final class ShowListSuccessHandler implements Consumer<FruitSlot[][]> {
    public ShowListSuccessHandler(ApiCallback callback) {
        this.callback = callback;
    }

    public final ApiCallback callback;

    @Override
    public void accept(FruitSlot[][] slots) throws Exception {
        this.callback.onSuccess(slots);
    }
}
