/*
 * Loads material data for a request id by mapping a one-item Observable through MaterialInfoMapper
 * and subscribing through FileUtils. Both success and error become a Resource, which is published
 * with setResource only if the request id is not expired, so results of superseded requests are
 * discarded.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.model.MaterialResourceInfo;

import app.rx.empty.EmptyErrorConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observable;
import app.data.resource.ResourceLoader;
import app.data.resource.Resource;
import util.FileUtils;

public final class MaterialLoader extends ResourceLoader<MaterialResourceInfo> {

    public static MaterialLoader instance;

    @Override
    public final void load(int requestId) {
        final int finalRequestId = requestId;
        // The mapper ignores the id; the Observable only serves to trigger one emission carrying
        // it.
        Observable<Integer> observable = Observable.just(requestId);
        MaterialInfoMapper materialInfoMapper =new MaterialInfoMapper();
        // ObservableMap is built directly, which is what observable.map(materialInfoMapper) would
        // create.
        FileUtils.subscribe(new io.reactivex.internal.operators.observable.ObservableMap<>(observable, materialInfoMapper),
                new Consumer<MaterialResourceInfo>() {
                    @Override
                    public void accept(MaterialResourceInfo info) throws Exception {
                        Resource<MaterialResourceInfo> resource = new Resource<>(Resource.Status.SUCCESS,info,null);
                        // Expiry is checked when the result arrives, so a newer load started
                        // meanwhile wins even if this one finishes later.
                        final boolean notLatestRequest = isExpired(finalRequestId);
                        if (notLatestRequest) {
                        } else {
                            setResource(resource);
                        }
                    }
                }, new EmptyErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String errorMsg = throwable.getMessage();
                        // Errors become Resource.error with the throwable's message and no data,
                        // subject to the same expiry check.
                        Resource<MaterialResourceInfo> errorResource = Resource.error(errorMsg, null);
                        final boolean notLatestRequest = isExpired(finalRequestId);
                        if (notLatestRequest) {
                        } else {
                            setResource(errorResource);
                        }
                    }
                });
    }
}
