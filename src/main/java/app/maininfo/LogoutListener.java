/*
 * Callback run on logout, after the logged-in flag is cleared.
 */
package app.maininfo;

public interface LogoutListener {
    void onLogout();
}
