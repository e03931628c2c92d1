/*
 * Callback run on each login notification, with no arguments passed.
 */
package app.maininfo;

public interface LoginListener {
    void onLogin();
}
