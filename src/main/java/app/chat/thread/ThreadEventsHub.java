package app.chat.thread;

import bj.SubscribeOperator;
import bj.MappedSnapshotSource;
import bj.FilterOperator;
import bj.SubscribeResult;

import com.facebook.login.m_2;
import com.facebook.s_2;
import com.facebook.u_2;
import com.lorvavan.chat.module.api.ApiMapper;

import co.chatsdk.core.session.NM;

import java.util.ArrayList;

import app.event.DispatchAction;

import mj.SchedulerProvider;

import oi.EventObservable;
import oi.Scheduler;

import pi.MainThreadScheduler;

import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.EventType;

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
        EventObservable source = NM.events().source();
        Scheduler io = SchedulerProvider.io;
        // Matching and mapping run on the io scheduler. Only filtered results move to the main
        // thread for dispatch.
        SubscribeResult addedOnIo = source.subscribeOn(io).observeOn(io);
        EventType addedType = EventType.PrivateThreadAdded;
        EventTypeFilter addedRequest = new EventTypeFilter(addedType);
        SubscribeOperator addedEvents = new SubscribeOperator<>(addedOnIo, addedRequest);
        ItemMapper mapper = new ItemMapper(0);
        MappedSnapshotSource addedThreads = new MappedSnapshotSource<>(addedEvents, mapper);
        KeyFilter addedFilter = new KeyFilter(18);
        // The filter comes after the mapper, so it sees mapped thread entries rather than raw bus
        // events.
        EventObservable addedOnMain = new FilterOperator<>(addedThreads, addedFilter).observeOn(MainThreadScheduler.get());
        DispatchAction onAdded = new DispatchAction(this, 15);
        s_2 onAddedError = new s_2(23);
        // This no-op completion action is shared by both subscriptions.
        ErrorHandler.EmptyAction onComplete = ErrorHandler.action;
        addedOnMain.subscribe(onAdded, onAddedError, onComplete);

        // Thread detail updates
        SubscribeResult updatedOnIo = NM.events().source().subscribeOn(io).observeOn(io);
        EventType updatedType = EventType.ThreadDetailsUpdated;
        EventTypeFilter updatedRequest = new EventTypeFilter(updatedType);
        SubscribeOperator updatedEvents = new SubscribeOperator<>(updatedOnIo, updatedRequest);
        ApiMapper updateMapper = new ApiMapper(2);
        MappedSnapshotSource updatedThreads = new MappedSnapshotSource<>(updatedEvents, updateMapper);
        s_2 updatedFilter = new s_2(22);
        new FilterOperator<>(updatedThreads, updatedFilter).observeOn(MainThreadScheduler.get())
                .subscribe(new m_2(this, 22), new u_2(22), onComplete);
    }

}
