/*
 * Counts one finished image toward its grid and emits the whole grid through the target's emitter
 * when it is the last one.
 */
package app.show.cache;

import com.lorvavan.chat.module.show.view.FruitSlot;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class DownloadTaskDone implements Consumer<Object> {
    public DownloadTaskDone(ImageTarget state) {
        this.state = state;
    }

    public final ImageTarget state;

    @Override
    public void accept(Object o) throws Exception {
        ImageTarget state = this.state;
        // Emit the whole grid once every pending image is handled
        if (--state.pending[0] == 0) {
            ObservableEmitter emitter = state.emitter;
            FruitSlot[][] items = state.items;
            emitter.onNext(items);
        }
    }
}
