/*
 * Handles the video show response for a wrapped callback. It stores the response duration in
 * ShowImageLoader.maxSpins. If the callback is still in pendingCallbacks, it maps the response
 * with ResultMapper and passes the anchor items to MatchAnchorHandler; otherwise it logs
 * "manual_finish" and hands the callback an empty three-slot array. Failures also end in onSuccess
 * with an empty array, so this class never calls the wrapped onFail.
 */
package app.show.cache;

import android.content.Context;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.notify.NotifyRxHandler;
import com.lorvavan.chat.module.show.view.FruitSlot;
import com.lorvavan.chat.protocol.nano.VCProto;

import app.analytics.EventLogger;
import util.FileUtils;
import app.online.ResultMapper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class VideoShowCallback implements ApiCallback {
    public VideoShowCallback(ApiCallback cb, String tag, Context context) {
        this.callback = cb;
        this.tag = tag;
        this.context = context;
    }

    public final ApiCallback callback;
    public final String tag;
    public final Context context;

    @Override
    public void onFail(String msg) {
        // Only a callback still pending is logged as a failed request; one that has left
        // pendingCallbacks is logged as "manual_finish".
        if (ShowImageLoader.pendingCallbacks.contains(this.callback)) {
            EventLogger.logShowRequestResult(0, "request_fail", this.tag, false, msg);
        } else {
            EventLogger.logShowRequestResult(0, "manual_finish", this.tag, false, "");
        }

        this.callback.onSuccess(new FruitSlot[3]);
    }

    @Override
    public void onSuccess(Object data) {
        VCProto.VideoShowResponse response = (VCProto.VideoShowResponse) data;
        // maxSpins is set before the pending check, so a response for a finished request still
        // updates it.
        ShowImageLoader.maxSpins = response.duration;
        int spins = response.anchorInfo.length;
        if (ShowImageLoader.pendingCallbacks.contains(this.callback)) {
            Observable source = Observable.just(response);
            ResultMapper mapper = new ResultMapper(this.tag, 1);
            // The anchor count goes in as MatchAnchorHandler's first argument, which that handler
            // logs as its event id.
            FileUtils.subscribe(new ObservableMap<>(source, mapper), new MatchAnchorHandler(spins, this.context, this.callback, this.tag), new NotifyRxHandler(1));
        } else {
            EventLogger.logShowRequestResult(0, "manual_finish", this.tag, false, "");
            this.callback.onSuccess(new FruitSlot[3]);
        }

    }
}
