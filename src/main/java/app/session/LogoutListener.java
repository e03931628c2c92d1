/*
 * Callback that clearSession runs under the session lock, after the logged-in flag is cleared.
 */
package app.session;

public interface LogoutListener {
    void onLogout();
}
