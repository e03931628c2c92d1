package com.lorvavan.chat.module.download.message;

/** Download reports whose sizes are ints (files up to 2 GB). */
public abstract class SmallMessageSnapshot extends MessageSnapshot {

    public final int soFar;
    public final int total;

    protected SmallMessageSnapshot(int id, byte status, boolean flowDirectly, int soFar, int total) {
        super(id, status, flowDirectly);
        this.soFar = soFar;
        this.total = total;
    }

    /** The task's file is complete; reusedOldFile says it was already there. */
    public static class CompletedSnapshot extends SmallMessageSnapshot {
        public final boolean reusedOldFile;

        public CompletedSnapshot(int id, boolean reusedOldFile, int total) {
            this(id, reusedOldFile, total, false);
        }

        protected CompletedSnapshot(int id, boolean reusedOldFile, int total, boolean flowDirectly) {
            super(id, COMPLETED, flowDirectly, total, total);
            this.reusedOldFile = reusedOldFile;
        }
    }

    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedOldFile, int total) {
            super(id, reusedOldFile, total, true);
        }
    }

    /** Another task already downloads the same file. */
    public static class WarnMessageSnapshot extends SmallMessageSnapshot {
        public WarnMessageSnapshot(int id, int soFar, int total) {
            this(id, soFar, total, false);
        }

        protected WarnMessageSnapshot(int id, int soFar, int total, boolean flowDirectly) {
            super(id, WARN, flowDirectly, soFar, total);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, int soFar, int total) {
            super(id, soFar, total, true);
        }
    }

    /** The task failed. */
    public static class ErrorMessageSnapshot extends SmallMessageSnapshot {
        public final Throwable error;

        public ErrorMessageSnapshot(int id, int soFar, Throwable error) {
            super(id, ERROR, false, soFar, soFar);
            this.error = error;
        }
    }
}
