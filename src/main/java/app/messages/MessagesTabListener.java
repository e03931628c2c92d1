package app.messages;


/**
 * Keeps no state. The fragment passed to the constructor is not stored.
 */
public class MessagesTabListener implements TabSelectListener {

    public MessagesTabListener(final MessagesFragment fragment) {

    }

}
