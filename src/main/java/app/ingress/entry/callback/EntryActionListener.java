/*
 * Two callbacks for an entry: one when it is shown and one when it is acted on.
 */
package app.ingress.entry.callback;

public interface EntryActionListener {
    public void onShow();

    public void onAction();
}
