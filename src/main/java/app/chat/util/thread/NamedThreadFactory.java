/*
 * Builds threads named after the pool with a running number: for a pool named "download" the
 * threads are "download-1", "download-2", and so on.
 */
package app.chat.util.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names a pool's threads after the pool, numbered in order. */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    /**
     * Atomic, so threads made at the same time still get distinct numbers.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
