/*
 * Row model pairing a history record with its looked-up user and a selection flag.
 */
package app.video.history;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.dao.VideoHistoryInfo;

public class HistoryItem {
    public User user;
    public VideoHistoryInfo info;
    public boolean selected = false;

}
