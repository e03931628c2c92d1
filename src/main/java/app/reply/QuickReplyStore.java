/*
 * Saved quick replies and the jid they belong to, stored as JSON under user_quick_reply.
 */
package app.reply;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class QuickReplyStore {

    @SerializedName("replyList")
    public final ArrayList<QuickReply> replyList;

    {
        replyList = new ArrayList<>();
    }

    @SerializedName("jid")
    public String jid;
}
