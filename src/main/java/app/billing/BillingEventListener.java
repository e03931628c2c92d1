/*
 * Marker interface with no methods, usable only as a type.
 */
package app.billing;

public interface BillingEventListener {

}
