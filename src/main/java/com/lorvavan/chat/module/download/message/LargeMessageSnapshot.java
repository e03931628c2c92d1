package com.lorvavan.chat.module.download.message;

/** Download reports whose sizes are longs (files over 2 GB; SmallMessageSnapshot has the same for smaller ones). */
public abstract class LargeMessageSnapshot extends MessageSnapshot {

    public final long soFar;
    public final long total;

    protected LargeMessageSnapshot(int id, byte status, boolean flowDirectly, long soFar, long total) {
        super(id, status, flowDirectly);
        this.soFar = soFar;
        this.total = total;
    }

    /** The task's file is complete; reusedOldFile says it was already there. */
    public static class CompletedSnapshot extends LargeMessageSnapshot {
        public final boolean reusedOldFile;

        public CompletedSnapshot(int id, boolean reusedOldFile, long total) {
            this(id, reusedOldFile, total, false);
        }

        protected CompletedSnapshot(int id, boolean reusedOldFile, long total, boolean flowDirectly) {
            super(id, COMPLETED, flowDirectly, total, total);
            this.reusedOldFile = reusedOldFile;
        }
    }

    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedOldFile, long total) {
            super(id, reusedOldFile, total, true);
        }
    }

    /** Another task already downloads the same file. */
    public static class WarnMessageSnapshot extends LargeMessageSnapshot {
        public WarnMessageSnapshot(int id, long soFar, long total) {
            this(id, soFar, total, false);
        }

        protected WarnMessageSnapshot(int id, long soFar, long total, boolean flowDirectly) {
            super(id, WARN, flowDirectly, soFar, total);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, long soFar, long total) {
            super(id, soFar, total, true);
        }
    }

    /** The task failed. */
    public static class ErrorMessageSnapshot extends LargeMessageSnapshot {
        public final Throwable error;

        public ErrorMessageSnapshot(int id, long soFar, Throwable error) {
            super(id, ERROR, false, soFar, soFar);
            this.error = error;
        }
    }
}
