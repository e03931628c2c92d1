/*
 * Marker interface with no methods; PaymentChannelBase keeps one as its listener.
 */
package app.payment;

public interface PaymentObserver {

}
