/*
 * Receives whether a loading display ended by finishing or by being dismissed.
 */
package app.chat.action;

public interface LoadingListener {

    void onComplete();

    void onDismiss();

}
