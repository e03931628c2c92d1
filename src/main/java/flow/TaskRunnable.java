package flow;

import com.lorvavan.chat.module.download.message.MessageSnapshot;

import app.download.TaskListener;

public final class TaskRunnable implements Runnable {

    public final FlowPool.Lane lane;
    public final MessageSnapshot snapshot;

    public TaskRunnable(FlowPool.Lane lane, MessageSnapshot snapshot) {
        this.lane = lane;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        ((TaskListener) this.lane.pool.callback).onSnapshot(this.snapshot);
        // Boxed so remove(Object) drops one id, not an index; done after delivery to keep lane
        // affinity, under the lock that the dispatcher reads and adds under.
        synchronized (this.lane.pool.lanes) {
            this.lane.tasks.remove(Integer.valueOf(this.snapshot.id));
        }
    }
}
