/*
 * Item with a jid whose online status can be set; ThreadItem implements it.
 */
package app.ui.status;

public interface OnlineStatusItem {
    String getJid();
    void setOnlineStatus(int status);
}
