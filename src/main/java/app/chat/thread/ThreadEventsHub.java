package app.chat.thread;

import bj.SubscribeOperator;
import bj.MappedSnapshotSource;
import bj.FilterOperator;
import bj.SubscribeResult;

import com.lorvavan.chat.module.api.ApiMapper;

import dk.ApiClient;

import java.util.ArrayList;

import functions.Consumer;

import mj.SchedulerProvider;

import oi.EventObservable;
import oi.Scheduler;

import pi.MainThreadScheduler;

import r1.NotifyRequest;
import r1.NotifyType;

import s3.KeyFilter;

import ui.ErrorHandler;

import wf.CallbackEvent;

/**
 * Subscribes once, at construction, to two event-bus streams and delivers their results on the
 * main thread.
 */
public final class ThreadEventsHub {

    public final ArrayList threads = new ArrayList<>();

    public ThreadEventsHub() {
        // Private threads added
        EventObservable source = ApiClient.getEventBus().source();
        Scheduler io = SchedulerProvider.io;
        // Matching and mapping run on the io scheduler. Only filtered results move to the main
        // thread for dispatch.
        SubscribeResult addedOnIo = source.subscribeOn(io).observeOn(io);
        NotifyType addedType = NotifyType.PrivateThreadAdded;
        NotifyRequest addedRequest = new NotifyRequest(addedType);
        SubscribeOperator addedEvents = new SubscribeOperator<>(addedOnIo, addedRequest);
        ItemMapper mapper = new ItemMapper(0);
        MappedSnapshotSource addedThreads = new MappedSnapshotSource<>(addedEvents, mapper);
        KeyFilter addedFilter = new KeyFilter(18);
        // The filter comes after the mapper, so it sees mapped thread entries rather than raw bus
        // events.
        EventObservable addedOnMain = new FilterOperator<>(addedThreads, addedFilter).observeOn(MainThreadScheduler.get());
        // Callbacks run in list order on the main thread; errors are ignored.
        Consumer onAdded = event -> {
            for (ThreadCallback callback : (ArrayList<ThreadCallback>) threads) {
                callback.notifyAdded((CallbackEvent) event);
            }
        };
        Consumer onAddedError = error -> { };
        // This no-op completion action is shared by both subscriptions.
        ErrorHandler.EmptyAction onComplete = ErrorHandler.action;
        addedOnMain.subscribe(onAdded, onAddedError, onComplete);

        // Thread detail updates
        SubscribeResult updatedOnIo = ApiClient.getEventBus().source().subscribeOn(io).observeOn(io);
        NotifyType updatedType = NotifyType.ThreadDetailsUpdated;
        NotifyRequest updatedRequest = new NotifyRequest(updatedType);
        SubscribeOperator updatedEvents = new SubscribeOperator<>(updatedOnIo, updatedRequest);
        ApiMapper updateMapper = new ApiMapper(2);
        MappedSnapshotSource updatedThreads = new MappedSnapshotSource<>(updatedEvents, updateMapper);
        Consumer updatedFilter = error -> { };
        new FilterOperator<>(updatedThreads, updatedFilter).observeOn(MainThreadScheduler.get())
                .subscribe(event -> {
                    for (ThreadCallback callback : (ArrayList<ThreadCallback>) threads) {
                        callback.notifyRemoved((CallbackEvent) event);
                    }
                }, error -> { }, onComplete);
    }

}
