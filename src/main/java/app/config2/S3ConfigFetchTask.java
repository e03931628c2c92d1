package app.config2;

import io.reactivex.Observable;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.utility.DimenUtils;

import java.util.UUID;

import k5.EventRowHandler;

import app.event.DispatchAction;

import app.network.TimedCallback;

import t0.BaseConfigTask;

import app.online.MultiTaskFunction;

public final class S3ConfigFetchTask extends BaseConfigTask {
    @Override
    public final String getSourceName() {
        return "S3";
    }

    public S3ConfigFetchTask() {
        super(3);
    }

    @Override
    public final void fetchConfig(TimedCallback timedCallback) {
        String packPartialName = DimenUtils.packPartialName;
        // Each fetch passes a fresh random UUID with the download. The result is mapped by
        // MultiTaskFunction, and both handlers report to timedCallback.
        new io.reactivex.internal.operators.observable.ObservableMap<>(ApiProvider.downloadFile("https://config-cdn.example/static/bf20c021a060aa845a45d219c2d3d9d7.info", UUID.randomUUID().toString()), new MultiTaskFunction(this, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new EventRowHandler(timedCallback, 18), new DispatchAction(timedCallback, 10), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }
}
