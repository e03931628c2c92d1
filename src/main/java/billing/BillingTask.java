package billing;

/** A running piece of the store's UI (the VIP-success animation), stopped through its executor. */
public final class BillingTask {

    public interface Executor {
        void stop();
    }

    public final Executor executor;

    public BillingTask(Executor executor) {
        this.executor = executor;
    }
}
