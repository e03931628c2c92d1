/*
 * Holds one shared ChatManager, created lazily on the first getInstance call under the class lock,
 * with fields for a data store and a thread event hub.
 */
package app.chat.thread;

import a4.Logger;

public final class ChatManager {

    public static ChatManager instance;

    public Logger dataStore;

    public ThreadEventsHub threadEvents;

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

}
