package app.online;

public interface OnlineUser {

    /**
     * 用户的 JID
     * */
    String getJid();

    /**
     * Receives the status value from the server response unchanged.
     */
    void setOnlineStatus(int onlineStatus);
}
