package app.chat.message;

import api.ApiClient;
import chatevents.NotifyFilter;
import chatevents.NotifyRequest;
import chatevents.NotifyType;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import util.FileUtils;

import java.util.ArrayList;

/**
 * Subscribes during construction, so each instance receives its own stream of added messages.
 */
public final class IncomingMessageDispatcher {
    public final ArrayList<Fruit> listeners = new ArrayList<>();

    public IncomingMessageDispatcher() {
        // Keeps only MessageAdded events that pass the NotifyFilter built from threadTypeMask with
        // 8 OR-ed in.
        ObservableFilter filteredEvents = new ObservableFilter(new ObservableFilter(ApiClient.events().sourceOnMain(), new NotifyRequest(NotifyType.MessageAdded)), new NotifyFilter(FileUtils.threadTypeMask | 8));
        IncomingMessageHandler incomingMessageHandler = new IncomingMessageHandler(this);
        ErrorLogger errorLogger = new ErrorLogger();
        Action completeAction = Functions.EMPTY_ACTION;
        // Errors are logged as warnings, and completion does nothing.
        filteredEvents.subscribe(incomingMessageHandler, errorLogger, completeAction);
    }
}
