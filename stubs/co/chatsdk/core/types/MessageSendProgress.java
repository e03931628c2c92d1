// Stand-in for the chat SDK's MessageSendProgress: what a send emits, the stored message and, for a
// file, where it was uploaded (url and thumbnail url; the local paths here, as nothing is uploaded).
package co.chatsdk.core.types;

import co.chatsdk.core.dao.Message;

public class MessageSendProgress {

    public final String url;
    public final String thumbnailUrl;
    public Message message;

    public MessageSendProgress(String url, String thumbnailUrl) {
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }
}
