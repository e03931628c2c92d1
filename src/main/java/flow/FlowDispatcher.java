/*
 * Routes download message snapshots to listeners. A PendingSnapshot goes straight to the
 * dispatcher's own callback on the calling thread. Any other snapshot is queued on one of the
 * pool's single-thread lanes, so snapshots that share a task id run in order on the same lane
 * while that id still has work pending there.
 */
package flow;

import com.lorvavan.chat.module.download.message.MessageSnapshot;

import app.download.TaskListener;

public final class FlowDispatcher {

    /**
     * When this is null, non-pending snapshots are dropped without delivery.
     */
    public volatile FlowPool flow;
    /**
     * When this is null, pending snapshots are dropped; it is cast to TaskListener on use.
     */
    public volatile FlowDispatcher.Callback callback;

    public interface Callback {}

    public static final class SingletonHolder {
        /**
         * Built when the holder class is first initialized, so creation is lazy and thread-safe
         * under Java class-loading rules.
         */
        public static final FlowDispatcher INSTANCE = new FlowDispatcher();
    }

    public final void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof PendingSnapshot) {
            if (this.callback != null)
                ((TaskListener) this.callback).onSnapshot(snapshot);
        } else if (this.flow != null) {
            FlowPool pool = this.flow;
            FlowPool.Lane lane = null;
            try {
                // Lookup, choice and add happen under the lanes list's monitor, so a concurrent
                // removal after delivery cannot interleave with them.
                synchronized (pool.lanes) {
                    int taskId = snapshot.id;
                    // prefer the lane already holding this task, else an idle or the least busy lane
                    for (FlowPool.Lane tempLane : pool.lanes) {
                        if (tempLane.tasks.contains(taskId)) {
                            lane = tempLane;
                            break;
                        }
                    }
                    if (lane == null) {
                        // Zero means no lane has been picked yet, because an empty lane is taken
                        // at once before reaching the size test.
                        int selectSize = 0;
                        for (FlowPool.Lane tempLane : pool.lanes) {
                            if (tempLane.tasks.size() <= 0) {
                                lane = tempLane;
                                break;
                            }
                            // Strict less-than keeps the earliest lane on ties, e.g. sizes 2, 1,
                            // 1, 3, 2 pick the second lane.
                            if (selectSize == 0 || tempLane.tasks.size() < selectSize) {
                                selectSize = tempLane.tasks.size();
                                lane = tempLane;
                            }
                        }
                    }
                    // The id is added before execution so the next snapshot with this id finds
                    // this lane and stays in order.
                    lane.tasks.add(taskId);
                }
            } finally {
                // Submission runs outside the lock; the single-thread executor keeps this lane's
                // FIFO order.
                lane.executor.execute(new TaskRunnable(lane, snapshot));
            }
        }
    }

}
