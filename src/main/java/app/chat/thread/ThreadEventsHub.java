package app.chat.thread;

import bj.SubscribeOperator;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;

import com.facebook.login.m_2;
import com.facebook.s_2;
import com.facebook.u_2;
import com.lorvavan.chat.module.api.ApiMapper;

import dk.ApiClient;

import java.util.ArrayList;

import app.event.DispatchAction;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import r1.NotifyRequest;
import r1.NotifyType;

import s3.KeyFilter;

import ui.ErrorHandler;

/**
 * Subscribes once, at construction, to two event-bus streams and delivers their results on the
 * main thread.
 */
public final class ThreadEventsHub {

    public final ArrayList threads = new ArrayList<>();

    public ThreadEventsHub() {
        // Private threads added
        Observable source = ApiClient.getEventBus().source();
        Scheduler io = Schedulers.io();
        // Matching and mapping run on the io scheduler. Only filtered results move to the main
        // thread for dispatch.
        Observable addedOnIo = source.subscribeOn(io).observeOn(io);
        NotifyType addedType = NotifyType.PrivateThreadAdded;
        NotifyRequest addedRequest = new NotifyRequest(addedType);
        SubscribeOperator addedEvents = new SubscribeOperator<>(addedOnIo, addedRequest);
        ItemMapper mapper = new ItemMapper(0);
        Observable addedThreads = new io.reactivex.internal.operators.observable.ObservableMap<>(addedEvents, mapper);
        KeyFilter addedFilter = new KeyFilter(18);
        // The filter comes after the mapper, so it sees mapped thread entries rather than raw bus
        // events.
        Observable addedOnMain = new io.reactivex.internal.operators.observable.ObservableFilter<>(addedThreads, addedFilter).observeOn(AndroidSchedulers.mainThread());
        DispatchAction onAdded = new DispatchAction(this, 15);
        s_2 onAddedError = new s_2(23);
        // This no-op completion action is shared by both subscriptions.
        ErrorHandler.EmptyAction onComplete = ErrorHandler.action;
        addedOnMain.subscribe(onAdded, onAddedError, onComplete);

        // Thread detail updates
        Observable updatedOnIo = ApiClient.getEventBus().source().subscribeOn(io).observeOn(io);
        NotifyType updatedType = NotifyType.ThreadDetailsUpdated;
        NotifyRequest updatedRequest = new NotifyRequest(updatedType);
        SubscribeOperator updatedEvents = new SubscribeOperator<>(updatedOnIo, updatedRequest);
        ApiMapper updateMapper = new ApiMapper(2);
        Observable updatedThreads = new io.reactivex.internal.operators.observable.ObservableMap<>(updatedEvents, updateMapper);
        s_2 updatedFilter = new s_2(22);
        new io.reactivex.internal.operators.observable.ObservableFilter<>(updatedThreads, updatedFilter).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new m_2(this, 22), new u_2(22), onComplete);
    }

}
