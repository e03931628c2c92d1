package model;

import co.chatsdk.core.dao.User;

import status.LoadStatus;

/**
 * An anchor in the cloud-anchors list: its jid, its chat user once loaded, and the charms and call
 * price its account reports.
 */
public final class AnchorItem {

    public final LoadStatus status;
    public final User user;
    public final String jid;
    public long charms;
    public int videoChatPrice;

    public AnchorItem(LoadStatus status, User user, String jid) {
        this.status = status;
        this.user = user;
        this.jid = jid;
    }
}
