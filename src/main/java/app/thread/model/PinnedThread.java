package app.thread.model;

/**
 * Adds nothing to ThreadItem. Because equals compares classes, a PinnedThread never equals a plain
 * ThreadItem with the same jid.
 */
public class PinnedThread extends ThreadItem {
    // always sorted first by PinnedFirstComparator
}
