/*
 * A single dismiss callback; startPayment takes one, and the shown callers pass null.
 */
package app.payment;

public interface Dismissible {
    void dismiss();
}
