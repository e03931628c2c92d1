/*
 * Receives the outcome of an Android runtime permission request and returns a boolean to its
 * caller.
 */
package app.chat.history;

public interface PermissionResultListener {

    boolean onRequestPermissionsResult(int requestCode,
                                       String[] permissions,
                                       int[] grantResults);
}
