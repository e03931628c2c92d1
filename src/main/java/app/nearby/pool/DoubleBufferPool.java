/*
 * fill writes into whichever buffer take is not reading, or into buffer 0 on first use. take
 * drains the active buffer and calls the listener when more keys are needed. One lock guards both
 * methods.
 */
package app.nearby.pool;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Two buffers: items are taken from the active one while the other one is refilled.
 */
public class DoubleBufferPool<K> {

    public interface PoolEmptyListener {
        void onPoolEmpty();
    }

    public final Object lock = new Object();
    public final PoolEmptyListener listener;

    public SparseArray<List<K>> buffers = new SparseArray<>();
    /**
     * -1 means fill has never run; after that, 0 or 1 names the buffer take reads from.
     */
    public int active = -1;

    public DoubleBufferPool(PoolEmptyListener listener) {
        this.listener = listener;
        buffers.put(0, new ArrayList<>());
        buffers.put(1, new ArrayList<>());
    }

    public void fill(List<K> keys) {
        synchronized (lock) {
            if (active == -1) {
                active = 0;
                buffers.get(0).addAll(keys);
            } else if (active == 0) {
                buffers.get(1).clear();
                buffers.get(1).addAll(keys);
            } else {
                buffers.get(0).clear();
                buffers.get(0).addAll(keys);
            }
        }
    }

    public List<K> take(int count) {
        synchronized (lock) {
            if (active == -1) {
                listener.onPoolEmpty();
                return new ArrayList<>();
            }

            // Example: buffer 0 drains, so active becomes 1 and the listener runs; fill then
            // refills buffer 0, and here take switches back to it.
            if (buffers.get(active).isEmpty() && !buffers.get(1 - active).isEmpty()) {
                active = 1 - active;
            }

            List<K> results = new ArrayList<>();
            // The smaller of count and the buffer size, so a short buffer yields fewer keys and a
            // negative count yields none.
            int take = count > buffers.get(active).size() ? buffers.get(active).size() : count;
            for (int i = 0; i < take; i++) {
                results.add(buffers.get(active).get(i));
            }
            for (int i = 0; i < take; i++) {
                buffers.get(active).remove(results.get(i));
            }

            // A drained buffer moves take to the other buffer and asks the listener to refill,
            // even if that buffer already holds keys.
            if (buffers.get(active).isEmpty()) {
                if (active == 0) {
                    active = 1;
                    listener.onPoolEmpty();
                } else {
                    active = 0;
                    listener.onPoolEmpty();
                }
            }

            return results;
        }

    }

}
