/*
 * Handles errors from the Rx pipeline that decodes a cached image file. It logs a "decode_fail"
 * download result with the error message and source, then prints the stack trace. It still counts
 * the slot as finished through ShowImageLoader.notifyIfLoaded, so one unreadable file does not
 * keep the shared callback from firing.
 */
package app.show.cache;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;

public final class ImageLoadErrorConsumer implements io.reactivex.functions.Consumer {
    public final FruitSlot          item;
    public final String             source;
    /**
     * One-element counter of slots still loading, shared by every consumer and target of the same
     * batch, which all decrement this same array.
     */
    public final int[]              pendingCount;
    public final FruitSlot[]        items;
    public final ApiCallback        callback;

    @Override
    public final void accept(final Object e) throws Exception {
        final Throwable t = (Throwable)e;
        t.getMessage();
        final VCProto.MatchAnchorItem anchorItem = this.item.item;
        final String message = t.getMessage();
        EventLogger.logShowDownloadResult("decode_fail", message, this.source, false);
        t.printStackTrace();
        ShowImageLoader.notifyIfLoaded(this.callback, this.source, this.pendingCount, this.items);
    }

    public ImageLoadErrorConsumer(final FruitSlot item, final String source, final int[] pendingCount, final FruitSlot[] items, final ApiCallback callback) {
        this.item = item;
        this.source = source;
        this.pendingCount = pendingCount;
        this.items = items;
        this.callback = callback;
    }
}
