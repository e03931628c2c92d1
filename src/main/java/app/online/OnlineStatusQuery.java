package app.online;

import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;

import app.dispatch.CallbackDispatcher;

import com.facebook.t_2;
import com.google.android.exoplayer2.n_2;

import java.util.List;

import io.reactivex.Observable;

/**
 * 在线状态查询辅助类
 */
public final class OnlineStatusQuery {

    /**
     * 批量拉取多个用户（列表）的在线状态
     *
     * @param users：在线状态用户
     * @return boolean: 是否成功 同时也设置给 接收到列表里
     */
    public static Observable<Boolean> fetchOnlineStatus(List<OnlineUser> users, com.trello.rxlifecycle2.LifecycleTransformer<Boolean> onlineResponseMapper) {
        // A null or empty list returns early without building the query chain.
        if (users == null || users.isEmpty()) {
            Observable emptyResult = new io.reactivex.internal.operators.observable.ObservableCreate<>(new t_2(27));
            return emptyResult;
        }

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(users, 16);

        //1 网络请求，以及<数据结果转换处理>
        Observable encodedStrangerList = new io.reactivex.internal.operators.observable.ObservableCreate<>(callbackDispatcher).e(new n_2(2));
        // Type 0 writes each response status back into these same user objects.
        Observable<Boolean> queryEventObservable = new io.reactivex.internal.operators.observable.ObservableMap<>(encodedStrangerList, new MultiTaskFunction(users, 0));

        //2 异步执行 并返回请求成功或失败
        return new io.reactivex.internal.operators.observable.ObservableDetach<>(queryEventObservable).compose(onlineResponseMapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
