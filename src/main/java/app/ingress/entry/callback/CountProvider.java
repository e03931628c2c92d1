/*
 * Supplies a single integer count to whatever holds an implementation.
 */
package app.ingress.entry.callback;

public interface CountProvider {
    public int getCount();
}
