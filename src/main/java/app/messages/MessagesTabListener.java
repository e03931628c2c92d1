package app.messages;

import app.widget.tab.TabSelectListener;

/**
 * Keeps no state. The fragment passed to the constructor is not stored.
 */
public class MessagesTabListener implements TabSelectListener {

    public MessagesTabListener(final MessagesFragment fragment) {

    }

}
