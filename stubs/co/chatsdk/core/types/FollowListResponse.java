// Stand-in for the chat SDK's follow list: one page of the users this user follows, or who follow
// this user, as the server returns it.
package co.chatsdk.core.types;

import java.util.ArrayList;
import java.util.List;

public class FollowListResponse {

    public static class Entry {
        public String jid;
        public String vipInfo;
    }

    public int page;
    public int total;
    public List<Entry> entries = new ArrayList<>();
}
