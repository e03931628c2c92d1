package com.lorvavan.chat.module.download.message;

/** A report on one download task: which task, and what state it reached. */
public abstract class MessageSnapshot {

    public static final byte COMPLETED = -3;
    public static final byte WARN = -4;
    public static final byte ERROR = -1;

    public final int id;
    public final byte status;
    /** True for a report handed on at once rather than after the task's queued reports. */
    public final boolean flowDirectly;

    protected MessageSnapshot(int id, byte status, boolean flowDirectly) {
        this.id = id;
        this.status = status;
        this.flowDirectly = flowDirectly;
    }
}
