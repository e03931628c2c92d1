package app.thread.eventbus;

import app.chat.util.ChatUtils;
import app.thread.model.PinnedThread;
import app.thread.model.ThreadItem;

import java.util.Comparator;

// Pin-first comparator: PinnedThread first, the rest by ChatUtils.compareThreadOrder
public final class PinnedFirstComparator implements Comparator<Object> {
    public final String currentUserId;

    public PinnedFirstComparator(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public int compare(Object first, Object second) {
        // The first argument is checked before the second; two pinned items compare as equal.
        if (first instanceof PinnedThread) return  second instanceof PinnedThread ? 0 : -1;
        if (second instanceof PinnedThread) return  1;
        // Non-pinned arguments must be ThreadItem or this cast throws.
        return ChatUtils.compareThreadOrder((ThreadItem) first, (ThreadItem) second, this.currentUserId);
    }
}
