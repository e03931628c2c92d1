/*
 * Pairs a stored video history record with the user found for its id.
 */
package videohistory;

import co.chatsdk.core.dao.User;
import co.chatsdk.core.dao.VideoHistoryInfo;

public final class HistoryItem {

    public User user;
    public VideoHistoryInfo info;
    public boolean selected = false;

}
