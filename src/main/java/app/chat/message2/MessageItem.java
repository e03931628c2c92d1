/*
 * Message entry contract that adds a type, a tag list and a title to the received-message
 * callback.
 */
package app.chat.message2;

import java.util.List;

public interface MessageItem extends MessageListener {
    int getType();

    List<String> getTags();
    
    String getTitle();
}
