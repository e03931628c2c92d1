package com.lorvavan.chat.module.notify;

/**
 * This session's memory of the prompts that ask the user to turn notifications on: which of them
 * was shown, and the anchor whose call was missed (for the missed-call prompt).
 */
public final class NotifyManager {
    public boolean messageShown;
    public boolean likeShown;
    public boolean missCallShown;
    /** The anchor of the last call that ended before it started. */
    public String avatarUrl;
    public String name;
}
