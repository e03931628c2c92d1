/*
 * Orders ThreadItems only by ChatUtils.compareThreadOrder with the stored user id, without moving
 * PinnedThread items ahead. Both arguments are cast, so a non-ThreadItem throws
 * ClassCastException.
 */
package app.thread.eventbus;

import app.chat.util.ChatUtils;
import app.thread.model.ThreadItem;

import java.util.Comparator;

// Public comparator (no pin-first)
public final class ThreadOrderComparator implements Comparator {
    public final String currentUserId;

    public ThreadOrderComparator(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public int compare(Object first, Object second) {
        return ChatUtils.compareThreadOrder((ThreadItem) first, (ThreadItem) second, this.currentUserId);
    }
}
