/*
 * One quick reply as saved in JSON; its status drives ReplyAdapter's review label.
 */
package app.reply;

import com.google.gson.annotations.SerializedName;

public final class QuickReply {
    @SerializedName("text")
    public String text = null;

    @SerializedName("id")
    public String id = null;

    @SerializedName("status")
    public int status = 0;
}
