/*
 * Run once per notifySessionReady call, in the order the callbacks were added.
 */
package app.session;

public interface SessionReadyListener {
    void onSessionReady();
}
