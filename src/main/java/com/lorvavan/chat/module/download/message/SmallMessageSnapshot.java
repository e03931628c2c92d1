package com.lorvavan.chat.module.download.message;

/** Download reports for files up to 2 GB, whose sizes fit an int: the same reports as the large ones. */
public final class SmallMessageSnapshot {

    private SmallMessageSnapshot() {
    }

    public static class CompletedSnapshot extends LargeMessageSnapshot.CompletedSnapshot {
        public CompletedSnapshot(int id, boolean reusedOldFile, int total) {
            super(id, reusedOldFile, total);
        }
    }

    public static class CompletedFlowDirectlySnapshot extends LargeMessageSnapshot.CompletedFlowDirectlySnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedOldFile, int total) {
            super(id, reusedOldFile, total);
        }
    }

    public static class WarnMessageSnapshot extends LargeMessageSnapshot.WarnMessageSnapshot {
        public WarnMessageSnapshot(int id, int soFar, int total) {
            super(id, soFar, total);
        }
    }

    public static class WarnFlowDirectlySnapshot extends LargeMessageSnapshot.WarnFlowDirectlySnapshot {
        public WarnFlowDirectlySnapshot(int id, int soFar, int total) {
            super(id, soFar, total);
        }
    }

    public static class ErrorMessageSnapshot extends LargeMessageSnapshot.ErrorMessageSnapshot {
        public ErrorMessageSnapshot(int id, int soFar, Throwable error) {
            super(id, soFar, error);
        }
    }
}
