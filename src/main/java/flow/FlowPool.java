/*
 * Owns five lanes, each a single-thread executor with an unbounded queue, plus the listener that
 * each lane's runnables deliver to. A lane's tasks list holds the ids of snapshots queued or
 * running there; the dispatcher and TaskRunnable read and change it under the lanes list's lock.
 */
package flow;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.concurrent.NamedThreadFactory;
import app.download.TaskListener;

public final class FlowPool {

    public final ArrayList<Lane> lanes;
    public final FlowDispatcher.Callback callback;

    public FlowPool(TaskListener callback) {
        this.callback = callback;
        this.lanes = new ArrayList<>();
        // The lane count is fixed at five and lanes are never added or removed later.
        for (int i = 0; i < 5; i++)
            this.lanes.add(new Lane(i));
    }

    public final class Lane {
        public final ThreadPoolExecutor executor;
        public final ArrayList<Integer> tasks = new ArrayList<>();
        // the owning pool, read by TaskRunnable to reach the callback
        final FlowPool pool = FlowPool.this;

        public Lane(int index) {
            // The thread name carries the lane index, e.g. Flow-0 to Flow-4.
            final String TAG = "Flow-" + index;
            // Core and max of one give one worker per lane, so its queued snapshots run strictly
            // in submission order.
            this.executor = new ThreadPoolExecutor(
                    1,
                    1,
                    5,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue(),
                    new NamedThreadFactory(TAG)
            );
            // The idle thread ends after five seconds and a new one is started on the next
            // execute.
            this.executor.allowCoreThreadTimeOut(true);
        }
    }

}
