/*
 * Message model that adds text content, an extra URL, a local file path and a thumbnail URL, each
 * null until set.
 */
package app.message;

public class MessageDetail extends MessageModel {

    public String content = null;

    public String extraUrl = null;
    public String localPath = null;

    public String thumbUrl = null;
}
