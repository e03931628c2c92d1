/*
 * Sorts a mixed list so that every HeaderEvent comes before all thread entries, then orders the
 * entries with ThreadHelper.compareThreads for the given user id.
 */
package app.chat.thread;

import ac.ThreadHelper;

import java.util.Comparator;

import wf.CallbackEvent;
import wf.HeaderEvent;

public final class ThreadOrderComparator implements Comparator<Object> {

    public final String userId;

    public ThreadOrderComparator(String userId) {
        this.userId = userId;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        if (o1 instanceof HeaderEvent) {
            // Two headers compare as equal, so a stable sort keeps headers in their original
            // order.
            return o2 instanceof HeaderEvent ? 0 : -1;
        } else if (o2 instanceof HeaderEvent) {
            return 1;
        } else {
            return ThreadHelper.compareThreads((CallbackEvent) o1, (CallbackEvent) o2, userId);
        }
    }

}
