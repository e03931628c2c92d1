/*
 * Subscribes once, at construction, to the app event stream. Each added message in matching
 * threads goes to IncomingMessageHandler, which calls every listener in the listeners list. Errors
 * from the stream go to ErrorLogger as warnings.
 */
package app.chat.message;

import co.chatsdk.core.session.NM;
import co.chatsdk.core.events.ThreadTypeFilter;
import co.chatsdk.core.events.EventTypeFilter;
import co.chatsdk.core.events.EventType;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;
import util.FileUtils;

import java.util.ArrayList;

public final class IncomingMessageDispatcher {
    /**
     * Iterated by IncomingMessageHandler and by TranslationSettings.updateTranslateStatus; it is a
     * plain list, so changing it during those loops throws ConcurrentModificationException.
     */
    public final ArrayList<Fruit> listeners = new ArrayList<>();

    public IncomingMessageDispatcher() {
        // Keeps only MessageAdded events that pass the ThreadTypeFilter built from threadTypeMask with
        // 8 OR-ed in.
        ObservableFilter filteredEvents = new ObservableFilter(new ObservableFilter(NM.events().sourceOnMain(), new EventTypeFilter(EventType.MessageAdded)), new ThreadTypeFilter(FileUtils.threadTypeMask | 8));
        IncomingMessageHandler incomingMessageHandler = new IncomingMessageHandler(this);
        ErrorLogger errorLogger = new ErrorLogger();
        Action completeAction = Functions.EMPTY_ACTION;
        filteredEvents.subscribe(incomingMessageHandler, errorLogger, completeAction);
    }
}
