/*
 * Turns chat SDK events into main-thread callbacks for registered listeners. The constructor wires
 * two pipelines on NM.events().source(). Private-thread-added events are filtered, mapped to
 * CallbackEvent entries and passed to notifyAdded. Thread-detail updates are mapped and passed to
 * notifyRemoved. Both pipelines filter and map on the io scheduler and switch to the main thread
 * only for dispatch, reading the shared threads list on each event.
 */
package app.chat.thread;

import bj.SubscribeOperator;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.Observable;

import com.lorvavan.chat.module.api.ApiMapper;

import co.chatsdk.core.session.NM;

import java.util.ArrayList;

import functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.EventType;

import s3.KeyFilter;

import ui.ErrorHandler;

import wf.CallbackEvent;

public final class ThreadEventsHub {

    /**
     * Listeners to notify; entries are cast to ThreadCallback when iterated, so any other object
     * stored here fails with ClassCastException at dispatch time.
     */
    public final ArrayList threads = new ArrayList<>();

    public ThreadEventsHub() {
        // Private threads added
        Observable source = NM.events().source();
        Scheduler io = Schedulers.io();
        Observable addedOnIo = source.subscribeOn(io).observeOn(io);
        EventType addedType = EventType.PrivateThreadAdded;
        EventTypeFilter addedRequest = new EventTypeFilter(addedType);
        SubscribeOperator addedEvents = new SubscribeOperator<>(addedOnIo, addedRequest);
        ItemMapper mapper = new ItemMapper(0);
        // ItemMapper type 0 turns each event's message into a new CallbackEvent through
        // ThreadHelper.createFromMessage.
        Observable addedThreads = new io.reactivex.internal.operators.observable.ObservableMap<>(addedEvents, mapper);
        KeyFilter addedFilter = new KeyFilter(18);
        // The switch to the main thread comes after mapping and filtering, so only the callback
        // loop runs on the UI thread.
        Observable addedOnMain = new io.reactivex.internal.operators.observable.ObservableFilter<>(addedThreads, addedFilter).observeOn(AndroidSchedulers.mainThread());
        // Callbacks run in list order on the main thread; errors are ignored.
        Consumer onAdded = event -> {
            for (ThreadCallback callback : (ArrayList<ThreadCallback>) threads) {
                callback.notifyAdded((CallbackEvent) event);
            }
        };
        Consumer onAddedError = error -> { };
        ErrorHandler.EmptyAction onComplete = ErrorHandler.action;
        // An error ends this subscription, so later added-thread events are no longer delivered;
        // the empty handler keeps the error from reaching RxJava's global error handler.
        addedOnMain.subscribe(onAdded, onAddedError, onComplete);

        // Thread detail updates
        Observable updatedOnIo = NM.events().source().subscribeOn(io).observeOn(io);
        EventType updatedType = EventType.ThreadDetailsUpdated;
        EventTypeFilter updatedRequest = new EventTypeFilter(updatedType);
        SubscribeOperator updatedEvents = new SubscribeOperator<>(updatedOnIo, updatedRequest);
        ApiMapper updateMapper = new ApiMapper(2);
        Observable updatedThreads = new io.reactivex.internal.operators.observable.ObservableMap<>(updatedEvents, updateMapper);
        // Accepts every mapped event, so this filter lets all updates through.
        io.reactivex.functions.Predicate updatedFilter = event -> true;
        new io.reactivex.internal.operators.observable.ObservableFilter<>(updatedThreads, updatedFilter).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    for (ThreadCallback callback : (ArrayList<ThreadCallback>) threads) {
                        // Each detail update is delivered through notifyRemoved, with the mapped
                        // value cast to CallbackEvent.
                        callback.notifyRemoved((CallbackEvent) event);
                    }
                }, error -> { }, onComplete);
    }

}
