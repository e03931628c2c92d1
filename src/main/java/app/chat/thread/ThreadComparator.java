/*
 * Orders thread entries for a given user id by handing each pair to ThreadHelper.compareThreads;
 * both arguments must be CallbackEvent instances.
 */
package app.chat.thread;

import ac.ThreadHelper;

import java.util.Comparator;

import wf.CallbackEvent;

public final class ThreadComparator implements Comparator {

    public final String userId;

    public ThreadComparator(String userId) {
        this.userId = userId;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return ThreadHelper.compareThreads((CallbackEvent) o1, (CallbackEvent) o2, userId);
    }

}
