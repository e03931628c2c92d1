/*
 * Handles a failed decode of a cached anchor image by logging a decode_fail download result with
 * the error message and request source, then printing the stack trace. It still counts the slot as
 * finished through ShowImageManager.onImageGroupDone, so a bad cached file does not keep the
 * anchor callback from firing.
 */
package app.notice;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;
import app.notice.model.AnchorSlot;

import io.reactivex.functions.Consumer;

public final class DecodeErrorConsumer implements Consumer {
    public final AnchorSlot slot;
    public final String source;
    public final int[] countdown;
    public final AnchorSlot[] results;
    public final ApiCallback callback;

    public DecodeErrorConsumer(AnchorSlot slot, String source, int[] countdown, AnchorSlot[] results, ApiCallback callback) {
        this.slot = slot;
        this.source = source;
        this.countdown = countdown;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).getMessage();
        VCProto.MatchAnchorItem anchor = slot.item;
        EventLogger.logShowDownloadResult(false, "decode_fail", ((Throwable) throwable).getMessage(), source);

        ((Throwable) throwable).printStackTrace();

        // The shared countdown is decremented here, so the anchor group can still complete.
        ShowImageManager.onImageGroupDone(countdown, source, results, callback);
    }
}
