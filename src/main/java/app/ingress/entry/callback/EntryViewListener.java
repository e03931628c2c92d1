/*
 * Adds message and attach callbacks on top of the count from CountProvider.
 */
package app.ingress.entry.callback;

public interface EntryViewListener extends CountProvider {

    public void onMessage(String message);

    public void onAttached();

}
