/*
 * Holds one lazily created shared object with a thread list source and an event dispatcher field.
 * getInstance creates it under the class lock on the first call and returns that same object
 * afterwards. Neither field is set here.
 */
package app.thread.eventbus;

public class SharedThreadComponents {
    public ThreadListSource listSource;
    public ThreadEventDispatcher dispatcher;
    public static SharedThreadComponents instance;

    public static SharedThreadComponents getInstance() {
        SharedThreadComponents result;
        synchronized (SharedThreadComponents.class) {
            if (instance == null) {
                synchronized (SharedThreadComponents.class) {
                    if (instance == null) {
                        instance = new SharedThreadComponents();
                    }
                }
            }
            result = instance;
        }
        return result;
    }
}
