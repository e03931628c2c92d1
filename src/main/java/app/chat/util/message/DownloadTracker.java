/*
 * Keeps one shared instance in Holder and passes each download MessageSnapshot to every listener
 * in the listeners list, in list order, on the thread that calls report.
 */
package app.chat.util.message;

import com.lorvavan.chat.module.download.message.MessageSnapshot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each download report to the listeners of the downloads. */
public class DownloadTracker {

    /** Hears the download reports. */
    public interface Listener {
        void onReport(MessageSnapshot snapshot);
    }

    public static final class Holder {
        /**
         * Created on the first access to Holder; JVM class initialisation runs this once, even
         * when several threads reach it together.
         */
        public static final DownloadTracker instance = new DownloadTracker();

        private Holder() {
        }
    }

    /**
     * Copy-on-write, so a listener may add or remove listeners during a report; that report still
     * goes to the list as it stood when the loop began.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void report(MessageSnapshot snapshot) {
        for (Listener listener : listeners) {
            // A listener that throws ends the loop, so the listeners after it miss this snapshot.
            listener.onReport(snapshot);
        }
    }
}
